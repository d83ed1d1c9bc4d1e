package com.torritro.f.ch.account;

import android.content.Context;

import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.util.PreferenceUtils;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import backend.BackendServer;

/**
 * The backend stand-in, with the demo user signed in when asked. OkHttpHelper is a process-wide
 * singleton holding the application it was made with, and Robolectric makes a new application for
 * each test, so the singleton is dropped first.
 */
final class SignedIn {

    private SignedIn() {
    }

    static BackendServer backend() throws Exception {
        Field instance = OkHttpHelper.class.getDeclaredField("mOkHttpHelperInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        return TestSupport.startBackend();
    }

    static BackendServer start() throws Exception {
        BackendServer server = backend();
        String token = server.store().signIn(server.store().user("demo"), false);
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "token", token);
        // The old platform's session, where its API actions read it.
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE).edit()
                .putString("JSESSIONID", server.store().signIn(server.store().user("demo"), true)).commit();
        return server;
    }
}
