/*
 * Maps a JSON billing-agreement summary onto Java fields through Gson, with @SerializedName tying
 * each snake_case key to a camelCase field. Every scalar is held as a String, including the counts
 * and dates, so callers parse them before doing arithmetic or date comparison. The two money
 * amounts arrive as nested objects and map onto the inner classes at the end, each a currency and
 * value pair. @Expose only takes effect when Gson is built with
 * excludeFieldsWithoutExposeAnnotation().
 */
package com.my.navm8.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgreementDetails {

    /**
     * Counts stay text as received, so a JSON value of "3" needs Integer.parseInt before use, and
     * a null or non-numeric value makes that parse throw.
     */
    @SerializedName("cycles_completed")
    @Expose
    private String cyclesCompleted;
    @SerializedName("cycles_remaining")
    @Expose
    private String cyclesRemaining;
    @SerializedName("failed_payment_count")
    @Expose
    private String failedPaymentCount;
    @SerializedName("final_payment_date")
    @Expose
    private String finalPaymentDate;
    /**
     * Filled from a nested JSON object, not a plain string; null when the key is absent.
     */
    @SerializedName("last_payment_amount")
    @Expose
     private LastPaymentAmount lastPaymentAmount;
    @SerializedName("last_payment_date")
    @Expose
    private String lastPaymentDate;
    @SerializedName("next_billing_date")
    @Expose
    private String nextBillingDate;
    @SerializedName("outstanding_balance")
    @Expose
    private OutstandingBalance outstandingBalance;

    public String getCyclesCompleted() {
        return cyclesCompleted;
    }

    public String getCyclesRemaining() {
        return cyclesRemaining;
    }

    public String getFailedPaymentCount() {
        return failedPaymentCount;
    }

    public String getFinalPaymentDate() {
        return finalPaymentDate;
    }

    public LastPaymentAmount getLastPaymentAmount() {
        return lastPaymentAmount;
    }

    public String getLastPaymentDate() {
        return lastPaymentDate;
    }

    public String getNextBillingDate() {
        return nextBillingDate;
    }

    public OutstandingBalance getOutstandingBalance() {
        return outstandingBalance;
    }

    public void setCyclesCompleted(String cyclesCompleted) {
        this.cyclesCompleted = cyclesCompleted;
    }

    public void setCyclesRemaining(String cyclesRemaining) {
        this.cyclesRemaining = cyclesRemaining;
    }

    public void setFailedPaymentCount(String failedPaymentCount) {
        this.failedPaymentCount = failedPaymentCount;
    }

    public void setFinalPaymentDate(String finalPaymentDate) {
        this.finalPaymentDate = finalPaymentDate;
    }

    public void setLastPaymentAmount(LastPaymentAmount lastPaymentAmount) {
        this.lastPaymentAmount = lastPaymentAmount;
    }

    public void setLastPaymentDate(String lastPaymentDate) {
        this.lastPaymentDate = lastPaymentDate;
    }

    public void setNextBillingDate(String nextBillingDate) {
        this.nextBillingDate = nextBillingDate;
    }

    public void setOutstandingBalance(OutstandingBalance outstandingBalance) {
        this.outstandingBalance = outstandingBalance;
    }


    /**
     * Non-static inner class, so creating one in Java code needs an enclosing instance, as in
     * details.new LastPaymentAmount().
     */
    public class LastPaymentAmount {
        @SerializedName("currency")
        @Expose
        private String currency;
        /**
         * Holding the amount as a String keeps its decimal text exactly as received, so "10.00" is
         * not turned into a floating-point 10.0.
         */
        @SerializedName("value")
        @Expose
        private String value;

        public String getCurrency() {
            return currency;
        }

        public String getValue() {
            return value;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Same currency and value shape as LastPaymentAmount, but a separate type, so one cannot be
     * assigned to the other.
     */
    public class OutstandingBalance{
        @SerializedName("currency")
        @Expose
        private String currency;
        @SerializedName("value")
        @Expose
        private String value;

        public String getCurrency() {
            return currency;
        }

        public String getValue() {
            return value;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
