/*
 * Builds a fresh Retrofit with Gson conversion on every call, reading the base URL from the system
 * property at that moment.
 */
package com.zalteto.vendorstore.Utils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the vendor API. The base URL is the system property
 * vendorstore.api.url, which defaults to port 8080 of this machine.
 */
public class ApiClient {
    public static final String BASE_URL_PROPERTY = "vendorstore.api.url";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    public static Retrofit getRetrofitInstance() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
