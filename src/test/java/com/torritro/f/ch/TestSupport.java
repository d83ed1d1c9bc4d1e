package com.torritro.f.ch;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.util.PreferenceUtils;
import com.squareup.okhttp.OkHttpClient;
import androidx.core.content.FileProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * What the tests share: the backend stand-in, waiting for its answers on the main looper, and the
 * texts a screen shows.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * A backend stand-in on this machine, fresh from its seed, with the app pointed at it through
     * the AppEnvironment setting. The caller stops it after the test.
     */
    public static BackendServer startBackend() throws Exception {
        // each test has a new application: the HTTP helper made for an earlier one would keep
        // that application's token preferences
        Field helper = OkHttpHelper.class.getDeclaredField("mOkHttpHelperInstance");
        helper.setAccessible(true);
        helper.set(null, null);
        // the file provider keeps the folders of the first application that asked it
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        BackendServer server = BackendServer.start(0);
        System.setProperty(AppEnvironment.PROPERTY_BACKEND, server.root());
        return server;
    }

    /**
     * The backend stand-in with the demo user signed in: the new platform's token and the old
     * platform's session stored where the app reads them.
     */
    public static BackendServer startSignedIn() throws Exception {
        BackendServer server = startBackend();
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtils.setPrefString(app, "token", server.store().signIn(server.store().user("demo"), false));
        app.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE).edit()
                .putString("JSESSIONID", server.store().signIn(server.store().user("demo"), true)).commit();
        return server;
    }

    /**
     * Stops the backend stand-in once the app's HTTP calls have ended and their answers have been
     * handed to the screens, so that none reaches the next test's application.
     */
    public static void stop(BackendServer server) throws Exception {
        settle();
        server.stop();
    }

    /** Waits until the app's HTTP calls have ended and their answers have been handed to the screens. */
    public static void settle() throws Exception {
        List<OkHttpClient> clients = new ArrayList<>();
        Field shared = OkHttpHelper.class.getDeclaredField("mClientInstance");
        shared.setAccessible(true);
        clients.add((OkHttpClient) shared.get(null));
        Field helper = OkHttpHelper.class.getDeclaredField("mOkHttpHelperInstance");
        helper.setAccessible(true);
        if (helper.get(null) != null) {
            Field account = OkHttpHelper.class.getDeclaredField("accountClient");
            account.setAccessible(true);
            clients.add((OkHttpClient) account.get(helper.get(null)));
        }
        BooleanSupplier quiet = () -> clients.stream().allMatch(c -> c == null
                || c.getDispatcher().getRunningCallCount() + c.getDispatcher().getQueuedCallCount() == 0);
        // an answer handed over may start the next call, so this repeats until none is left
        do {
            waitUntil(quiet);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!quiet.getAsBoolean());
    }

    /** The phone joined to a 2.4 GHz Wi-Fi network of that name. */
    public static void phoneOnWifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setNetworkId(3);
        shadowOf(info).setFrequency(2437);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** Runs the main looper until the condition holds: the answers come on OkHttp's threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper's clock run on, for the screens' delayed messages. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The first view of that type under root, or with that text when text is given. */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the shown text views (buttons and edits among them) under a view. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
