package com.torritro.f.ch.coldStorage;

import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.util.PreferenceUtils;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import backend.BackendServer;

/**
 * The backend stand-in with the demo user signed in. The app's OkHttpHelper is a process-wide
 * singleton that keeps the preferences of the application it was made with, and Robolectric makes
 * a new application for each test, so the singleton is dropped first.
 */
public final class SignedIn {

    private SignedIn() {
    }

    public static BackendServer start() throws Exception {
        Field instance = OkHttpHelper.class.getDeclaredField("mOkHttpHelperInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        BackendServer server = TestSupport.startBackend();
        String token = server.store().signIn(server.store().user("demo"), false);
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "token", token);
        return server;
    }
}
