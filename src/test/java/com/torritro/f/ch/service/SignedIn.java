package com.torritro.f.ch.service;

import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.util.PreferenceUtils;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import backend.BackendServer;

/**
 * The backend stand-in with the demo user signed in. OkHttpHelper is a process-wide singleton
 * holding the application it was made with, and Robolectric makes a new application for each
 * test, so the singleton is dropped first.
 */
final class SignedIn {

    private SignedIn() {
    }

    static BackendServer start() throws Exception {
        Field instance = OkHttpHelper.class.getDeclaredField("mOkHttpHelperInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        BackendServer server = TestSupport.startBackend();
        String token = server.store().signIn(server.store().user("demo"), false);
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "token", token);
        return server;
    }
}
