/*
 * Drives the app's response converter directly, without Retrofit or a network. Each test feeds one
 * JSON envelope through the converter for JMMCResponse<UserMo> and checks either the parsed fields
 * or the exception raised. The 666 case also reads the user's login state, which the converter
 * changes as a side effect.
 */
package com.selvarix.jmmc.api.retrofit;

import com.google.gson.reflect.TypeToken;
import com.selvarix.jmmc.api.model.UserMo;
import com.selvarix.jmmc.app.user.JMMCUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/**
 * How the app reads the server's envelope, through the converter Retrofit uses: code "0" gives the
 * model, "1" asks for login, "666" drops the token, any other code gives the message only.
 */
@RunWith(RobolectricTestRunner.class)
public class HJGsonResponseBodyConverterTest {

    /**
     * The anonymous TypeToken subclass keeps the generic argument, so the converter is built for
     * JMMCResponse<UserMo> rather than a raw type. JUnit makes a new instance for each test, so
     * each test gets a fresh converter.
     */
    private final Converter<ResponseBody, ?> converter = HJGsonConverterFactory.create()
            .responseBodyConverter(new TypeToken<JMMCResponse<UserMo>>() {}.getType(), new Annotation[0], null);

    @SuppressWarnings("unchecked")
    private JMMCResponse<UserMo> read(String json) throws Exception {
        return (JMMCResponse<UserMo>) converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void successGivesTheModel() throws Exception {
        JMMCResponse<UserMo> response = read("{\"code\":\"0\",\"msg\":\"\",\"data\":{\"token\":\"t1\",\"userBid\":7,\"bankCount\":2}}");
        assertEquals("t1", response.data.token);
        assertEquals(7, response.data.userBid);
        // The JSON field is bankCount, yet its value 2 is read into cardCount.
        assertEquals(2, response.data.cardCount);
    }

    @Test(expected = SessionExpiredException.class)
    public void code1AsksForLogin() throws Exception {
        read("{\"code\":\"1\",\"msg\":\"请登录\",\"data\":null}");
    }

    @Test
    public void code666ClearsTheToken() throws Exception {
        // A token is set first, so isLogin turning false afterwards can only come from the
        // converter clearing it.
        JMMCUserInfo.setAuthToken("t1");
        try {
            read("{\"code\":\"666\",\"msg\":\"token非法\",\"data\":null}");
            fail();
        } catch (TokenIllegalException e) {
            assertEquals("token非法", e.getMessage());
        }
        // The exception is thrown after the token is cleared, so catching it does not undo the
        // logout.
        assertFalse(JMMCUserInfo.isLogin());
    }

    @Test
    public void otherCodeGivesTheMessageWithoutData() throws Exception {
        JMMCResponse<UserMo> response = read("{\"code\":\"2\",\"msg\":\"请先认证\",\"data\":{\"token\":\"t1\"}}");
        assertEquals("2", response.code);
        assertEquals("请先认证", response.msg);
        // The JSON carries data, yet with code 2 the result holds none.
        assertNull(response.data);
    }
}
