package com.torritro.f.ch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.UserInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.network.volley.LoginResponseModel;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.Md5Util;
import com.torritro.f.ch.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

/** The app's own login call and a profile write reach the backend stand-in and read back. */
@RunWith(RobolectricTestRunner.class)
public class BackendLoginTest {

    private BackendServer server;
    private OkHttpHelper http;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        http = OkHttpHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    private String call(java.util.function.Consumer<BaseCallback<String>> request) {
        String[] answer = new String[1];
        request.accept(new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                answer[0] = "failure";
            }

            @Override
            public void onSuccess(Response response, String result) {
                answer[0] = result;
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                answer[0] = "error " + code;
            }
        });
        TestSupport.waitUntil(() -> answer[0] != null);
        return answer[0];
    }

    private String login(String password) {
        Map<String, String> params = new HashMap<>();
        params.put("loginType", "4");
        params.put("userName", "demo");
        params.put("accountPassword", Md5Util.md5Decode32(password));
        return call(callback -> APIAction.userActionLogin(http, params, callback));
    }

    @Test
    public void loginReturnsTheSeededUserAndAProfileWriteReadsBack() {
        String result = login("demo123");
        assertEquals(0, JsonUtils.fromJson(result, BaseResponse.class).getCode());
        String token = JsonUtils.fromJson(result, LoginResponseModel.class).getData().getToken();
        assertTrue(token != null && !token.isEmpty());
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "token", token);

        Map<String, String> profile = new HashMap<>();
        profile.put("realName", "李四");
        call(callback -> APIAction.updateProfile(RuntimeEnvironment.getApplication(), http, profile, callback));

        UserInfoResponse info = JsonUtils.fromJson(
                call(callback -> APIAction.getAccountInfo(RuntimeEnvironment.getApplication(), http, callback)),
                UserInfoResponse.class);
        assertEquals("demo", info.getData().getBaseAccount().getUserName());
        assertEquals("李四", info.getData().getUserProfile().getRealName());
    }

    @Test
    public void wrongPasswordIsRefused() {
        assertNotEquals(0, JsonUtils.fromJson(login("wrong"), BaseResponse.class).getCode());
    }
}
