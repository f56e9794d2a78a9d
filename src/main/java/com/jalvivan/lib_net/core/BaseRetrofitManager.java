/*
 * Holds the shared Retrofit settings (base URL, runtime type, header listener) in static fields,
 * so one initRetrofit call sets them for every manager. Subclasses set up retrofitBuilder in
 * init().
 */
package com.jalvivan.lib_net.core;

import com.jalvivan.lib_net.BuildHeadersListener;

import retrofit2.Retrofit;

public abstract class BaseRetrofitManager {
    public static String baseUrl;
    public static BuildHeadersListener buildHeaderListener;
    public static int runtimeType;
    protected Retrofit.Builder retrofitBuilder;

    public abstract void init();

    /**
     * Each call overwrites all three shared values, including with null.
     */
    public static void initRetrofit(String baseUrl, int runtimeType, BuildHeadersListener buildHeaderListener) {
        BaseRetrofitManager.baseUrl = baseUrl;
        BaseRetrofitManager.runtimeType = runtimeType;
        BaseRetrofitManager.buildHeaderListener = buildHeaderListener;
    }

    /**
     * Returns null until a subclass assigns retrofitBuilder.
     */
    public Retrofit.Builder getRetrofitBuilder() {
        return this.retrofitBuilder;
    }
}
