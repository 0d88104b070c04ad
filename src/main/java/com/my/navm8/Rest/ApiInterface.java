package com.my.navm8.Rest;

/**
 * Retrofit service of the app's server; no call is declared yet.
 */
public interface ApiInterface {
}
