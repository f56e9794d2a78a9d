package com.jalvivan.lib_net.core;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit.Builder from the values set by initRetrofit: the base url, the headers of
 * buildHeaderListener on every request, the envelope-unwrapping Gson converter and the
 * AndroidObservable call adapter. A later initRetrofit applies to every builder handed out after it.
 */
public abstract class BaseRetrofitBuildManager extends BaseRetrofitManager {

    @Override
    public void init() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // The headers are read per request, so a new login token applies at once. Null
                    // values are skipped because header() rejects them.
                    if (buildHeaderListener != null) {
                        for (Map.Entry<String, String> header : buildHeaderListener.buildHeaders().entrySet()) {
                            if (header.getValue() != null) {
                                request.header(header.getKey(), header.getValue());
                            }
                        }
                    }
                    return chain.proceed(request.build());
                })
                .build();
        Gson gson = new Gson();
        // Order matters: ResponseConverterFactory is asked first and takes every response body, so
        // GsonConverterFactory serves only request bodies.
        retrofitBuilder = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(new ResponseConverterFactory(gson))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new AndroidObservableCallAdapterFactory());
    }

    @Override
    public Retrofit.Builder getRetrofitBuilder() {
        // This sets baseUrl on the single shared builder each time, so the latest initRetrofit
        // value wins.
        return retrofitBuilder.baseUrl(baseUrl);
    }
}
