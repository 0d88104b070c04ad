/*
 * Checks that ApiClient hands out one shared Retrofit instance aimed at localhost that converts
 * with Gson and can build the ApiInterface service.
 */
package com.my.navm8.Rest;

import static org.junit.Assert.*;

import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientTest {

    @Test
    public void oneGsonClientOnThisMachineServesTheApi() {
        Retrofit retrofit = ApiClient.getClient();
        // assertSame, not assertEquals: a second call must return the very same object.
        assertSame(retrofit, ApiClient.getClient());
        assertEquals("localhost", retrofit.baseUrl().host());
        assertTrue(retrofit.converterFactories().stream().anyMatch(f -> f instanceof GsonConverterFactory));
        assertNotNull(retrofit.create(ApiInterface.class));
    }
}
