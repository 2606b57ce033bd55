/*
 * Builds one Retrofit client for each ApiGenerator and turns service interfaces such as ApiService
 * into working implementations. Responses are parsed with Gson, and calls can return RxJava 2
 * types.
 */
package com.lanridex.bestdpandquotes.api;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds API implementations on the backend's base URL, which the system property
 * "api.base.url" can override.
 */
public class ApiGenerator {

    private static final String BASE_URL_PROPERTY = "api.base.url";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private final Retrofit mRetrofit;

    @Inject
    public ApiGenerator() {
        // The property is read only here, so changing it later does not move an existing generator
        // to a new URL.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T createApi(Class<T> service) {
        return mRetrofit.create(service);
    }
}
