/*
 * Acts as a Retrofit converter that reads the whole body as text and checks it against
 * CommonResponse. It then either parses the body with the supplied Gson adapter or turns it into
 * an exception. Login-required and illegal-token replies become SessionExpiredException and
 * TokenIllegalException, which BaseSubscriber.onError maps to messages. Other failures are still
 * parsed into the target type, but with their data field renamed.
 */
package com.selvarix.jmmc.api.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.selvarix.jmmc.api.model.CommonResponse;
import com.selvarix.jmmc.app.common.Logger;
import com.selvarix.jmmc.app.user.JMMCUserInfo;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class HJGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    HJGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        Reader reader = null;
        CommonResponse response;
        try {
            // ResponseBody can be consumed only once, so the text is kept and parsed twice: first
            // loosely as CommonResponse, then with the typed adapter.
            String body = value.string();
            Logger.d("cindy response is --->", body);
            response = new Gson().fromJson(body, CommonResponse.class);
            // A success reply ending in an empty-string data field, such as
            // {"code":"0","data":""}, goes to the else branch, where the data key is renamed
            // before parsing.
            if (response.isSuccess() && !body.endsWith("\"data\":\"\"}")) {
                reader = new StringReader(body);
                JsonReader jsonReader = gson.newJsonReader(reader);
                return adapter.read(jsonReader);
            } else {
                if (response.isNeedLogin()) {
                    throw new SessionExpiredException(response.msg);
                } else if (response.isTokenIllegal()) {
                    // The stored auth token is cleared before the exception propagates to the
                    // subscriber.
                    JMMCUserInfo.setAuthToken("");
                    throw new TokenIllegalException(response.msg);
                } else {
                    // rename the "data" key so its payload is not parsed into the model
                    body = body.replace("\"data\":", "model_other:");
                    reader = new StringReader(body);
                    JsonReader jsonReader = gson.newJsonReader(reader);
                    return adapter.read(jsonReader);
                }
            }
        } finally {
            // reader stays null on the exception paths, while the response body is closed in every
            // case.
            if (null != reader)
                reader.close();
            value.close();
        }
    }
}
