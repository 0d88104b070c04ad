package com.my.navm8.Rest;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit instance the adapters create ApiInterface from.
 */
public class ApiClient {
    /**
     * The server's address, read from the "navm8.api.url" system property; it defaults to this
     * machine.
     */
    public static final String BASE_URL = System.getProperty("navm8.api.url", "http://localhost:8080/");
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
