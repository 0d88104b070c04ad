package app.datepicker;

import com.wdullaer.materialdatetimepicker.date.DateRangeLimiter;

public final class DateRangeLimiterDefaults {
    /**
     * Field 1 is Calendar.YEAR, so these return the year of each bound.
     */
    public static int getMaxYear(DateRangeLimiter dateRangeLimiter) {
        return dateRangeLimiter.getEndDate().get(1);
    }

    public static int getMinYear(DateRangeLimiter dateRangeLimiter) {
        return dateRangeLimiter.getStartDate().get(1);
    }
}
