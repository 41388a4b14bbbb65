package com.selvarix.jmmc.api.retrofit;

import com.google.gson.Gson;
import com.selvarix.jmmc.api.model.CommonResponse;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** How the app reads the server's envelope: code "0" success, "1" login needed, "666" token illegal. */
public class ResponseEnvelopeTest {

    private final Gson gson = new Gson();

    @Test
    public void envelopeCodesSelectTheBranch() {
        CommonResponse ok = gson.fromJson("{\"code\":\"0\",\"msg\":\"\",\"data\":{}}", CommonResponse.class);
        CommonResponse login = gson.fromJson("{\"code\":\"1\",\"msg\":\"请登录\"}", CommonResponse.class);
        CommonResponse token = gson.fromJson("{\"code\":\"666\",\"msg\":\"token非法\"}", CommonResponse.class);
        assertTrue(ok.isSuccess());
        assertFalse(ok.isNeedLogin() || ok.isTokenIllegal());
        assertTrue(login.isNeedLogin());
        assertFalse(login.isSuccess());
        assertTrue(token.isTokenIllegal());
        assertEquals("token非法", token.msg);
    }
}
