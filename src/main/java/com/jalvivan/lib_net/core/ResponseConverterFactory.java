package com.jalvivan.lib_net.core;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.jalvivan.lib_net.exception.ServerResponseException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads the {@link BaseResponse} envelope and hands on its data; a code other than SUCCESS
 * becomes a {@link ServerResponseException}. Request bodies are left to the next factory.
 */
public class ResponseConverterFactory extends Converter.Factory {
    private final Gson gson;

    public ResponseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The envelope is parsed with data as a raw JsonElement, so data is bound to the target
        // type only after the code has been checked.
        Type envelope = TypeToken.getParameterized(BaseResponse.class, JsonElement.class).getType();
        return body -> {
            try {
                BaseResponse<JsonElement> response = gson.fromJson(body.charStream(), envelope);
                if (response.code != BaseResponse.SUCCESS) {
                    throw new ServerResponseException(response.code, response.message);
                }
                // Null or missing data gives null.
                return gson.fromJson(response.data, type);
            } finally {
                // The body is closed on both paths, including when ServerResponseException is
                // thrown.
                body.close();
            }
        };
    }
}
