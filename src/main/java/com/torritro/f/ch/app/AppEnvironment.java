/*
 * Resolves every server address from one root, chosen in this order: a non-empty system property,
 * then the enum constant saved in default preferences, then PRODUCTION. The URL helpers only add
 * fixed suffixes to root(), so a change of root moves all of them together.
 */
package com.torritro.f.ch.app;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.torritro.f.ch.ApplicationEx;

/**
 * The server environment every request URL is built from. Each method is read at call time, so a
 * change of environment applies to the next request without a rebuild.
 * <p>
 * The choice is a setting: the environment picked in EnvironmentMenu is saved in the default
 * preferences under {@link #PREF_ENVIRONMENT}; the system property {@link #PROPERTY_BACKEND}
 * (for example "http://127.0.0.1:8080"), when set, overrides the saved choice, so a start command
 * or a test can point the app at a server of its own.
 * <p>
 * All addresses hang off one server root: the new platform REST API under "/api", the old
 * platform actions under "/iot", H5 pages and uploaded files at the root.
 */
public class AppEnvironment {

    public static final String PROPERTY_BACKEND = "app.backend";
    public static final String PREF_ENVIRONMENT = "app_environment";

    /**
     * The environments the menu offers. PRODUCTION is the default.
     */
    public enum Environment {
        /**
         * Declaration order is the menu order, and ordinal serves as the dialog's checked index,
         * so reordering the constants changes both.
         */
        PRODUCTION("正式环境", "https://www.iot-platform.example"),
        LOCAL("本机服务", "http://127.0.0.1:8080");

        public final String label;
        public final String root;

        Environment(String label, String root) {
            this.label = label;
            this.root = root;
        }
    }

    /**
     * The saved environment; PRODUCTION when none is saved or the app is not running.
     */
    public static Environment current() {
        Context context = ApplicationEx.getInstance();
        if (context != null) {
            // The stored value is the constant's name(). When nothing is saved, or the saved name
            // matches no constant, the loop falls through to PRODUCTION.
            String name = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_ENVIRONMENT, null);
            for (Environment environment : Environment.values()) {
                if (environment.name().equals(name)) {
                    return environment;
                }
            }
        }
        return Environment.PRODUCTION;
    }

    public static void select(Context context, Environment environment) {
        // commit writes at once, so a current() call straight after sees the new choice; both
        // methods use the same default preferences.
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit()
                .putString(PREF_ENVIRONMENT, environment.name()).commit();
    }

    /**
     * The server root, without a trailing "/": the system property when set, else the saved
     * environment's.
     */
    public static String root() {
        String backend = System.getProperty(PROPERTY_BACKEND);
        if (!TextUtils.isEmpty(backend)) {
            return backend.trim().replaceAll("/+$", "");
        }
        return current().root;
    }

    /**
     * 新平台接口地址
     */
    public static String baseUrlNew() {
        return root() + "/api";
    }

    /**
     * 老平台接口地址（/api...Action.do）
     */
    public static String baseUrl() {
        return root() + "/iot";
    }

    /**
     * 新平台H5页面及上传文件的地址
     */
    public static String baseHostNew() {
        return root();
    }

    /**
     * 老平台上传文件（状态图标等）的地址
     */
    public static String baseHostOriginal() {
        return root();
    }

    /**
     * 写入设备的默认服务器地址
     */
    public static String serverBaseUrl() {
        return root();
    }

    /**
     * 校准服务H5页面
     */
    public static String calibrationUrl() {
        // Built on baseHostNew, so it follows the property or the saved environment in the same
        // way as the other addresses.
        return baseHostNew() + "/calibration/index.html";
    }
}
