/*
 * Parses server JSON into the model classes with a plain Gson instance and no Android runtime. The
 * tests check which JSON keys each field is read from and written to, and that missing keys come
 * back as null or zero.
 */
package com.my.navm8.Model;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

public class GsonModelsTest {
    private final Gson gson = new Gson();

    @Test
    public void responseBodyIsReadWhenPresent() {
        NAVM8_Responce response = gson.fromJson("{\"status\":\"1\",\"message\":\"ok\",\"body\":{}}", NAVM8_Responce.class);
        assertEquals("1", response.getStatus());
        assertEquals("ok", response.getMessage());
        assertNotNull(response.getBody());
        // A response without a body key leaves getBody() null.
        assertNull(gson.fromJson("{\"status\":\"0\"}", NAVM8_Responce.class).getBody());
    }

    @Test
    public void agreementKeepsNestedAmountsAsStrings() {
        // Amounts are nested objects whose value stays a string. An amount without a value and an
        // absent cycles_remaining both read as null.
        AgreementDetails details = gson.fromJson("{\"cycles_completed\":\"3\",\"next_billing_date\":\"2027-01-01\","
                + "\"last_payment_amount\":{\"currency\":\"GBP\",\"value\":\"9.99\"},"
                + "\"outstanding_balance\":{\"currency\":\"GBP\"}}", AgreementDetails.class);
        assertEquals("3", details.getCyclesCompleted());
        assertEquals("2027-01-01", details.getNextBillingDate());
        assertEquals("9.99", details.getLastPaymentAmount().getValue());
        assertEquals("GBP", details.getOutstandingBalance().getCurrency());
        assertNull(details.getOutstandingBalance().getValue());
        assertNull(details.getCyclesRemaining());
    }

    @Test
    public void rowsUseTheServerKeys() {
        // id and post_code map directly, and the position key fills the field behind getNumber().
        // The view order, absent from the JSON, reads as 0.
        Manage_List row = gson.fromJson("{\"id\":5,\"post_code\":\"AB1\",\"position\":2,\"online\":true}", Manage_List.class);
        assertEquals(5, row.getId());
        assertEquals("AB1", row.getPostCode());
        assertEquals(Integer.valueOf(2), row.getNumber());
        assertEquals(0, row.getView_order());
        // Writing back uses the same post_code and online names.
        JsonObject written = gson.toJsonTree(row).getAsJsonObject();
        assertEquals("AB1", written.get("post_code").getAsString());
        assertTrue(written.get("online").getAsBoolean());

        Search_History search = gson.fromJson("{\"post_code\":\"XY1\",\"date_time\":\"today\"}", Search_History.class);
        assertEquals("XY1", search.getPostCode());
        assertEquals("today", search.getDateTime());
        // Image reads server_image and local_image into separate fields.
        Image image = gson.fromJson("{\"id\":3,\"server_image\":\"s.jpg\",\"local_image\":\"l.jpg\"}", Image.class);
        assertEquals("s.jpg", image.getServer_image());
        assertEquals("l.jpg", image.getLocal_image());
    }
}
