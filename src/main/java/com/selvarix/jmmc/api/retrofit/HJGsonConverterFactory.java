/*
 * Plugs one lenient Gson into Retrofit and builds, for each response type, a converter that pairs
 * the Gson with that type's adapter.
 */
package com.selvarix.jmmc.api.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads every response body through {@link HJGsonResponseBodyConverter}, which checks the server's
 * envelope code before the model is parsed.
 */
public class HJGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    /**
     * Lenient, since a failed response is read with its "data" key renamed to an unquoted name.
     */
    public static HJGsonConverterFactory create() {
        return new HJGsonConverterFactory(new GsonBuilder().setLenient().create());
    }

    /**
     * The constructor is private, so create() is the only way in and every instance carries the
     * lenient Gson.
     */
    private HJGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Gson caches adapters per type, so repeated lookups for the same service return type are
        // cheap.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new HJGsonResponseBodyConverter<>(gson, adapter);
    }
}
