/*
 * Holds process-wide device and app identity values in public static fields, which callers read
 * through plain getters. Within this class only initPackageInfo and setAppCredentials assign
 * fields; every other field keeps its initial value unless code outside the class writes to it.
 * initPackageInfo must run before getAppContext, getDeviceModel or getPackageName return anything
 * set by this class. It also turns packageName into the package name followed by the signing
 * certificate's SHA-1 in hex, URL-encoded.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.security.MessageDigest;

public abstract class DeviceInfo {
    public static String appKey = "";
    public static String appSecret = "";
    public static String channelId = "";
    public static String sdkVersion = "";
    public static String deviceId = "0";
    public static String appVersionName = "";
    public static String userAgent = "";
    public static String hostName = "";
    public static String screenResolution = "";
    public static String networkType = "";
    public static int platformType = 1;
    public static String defaultMacAddress = "ff:ff:ff:ff:ff:ff";
    public static String packageName = "";
    public static String timezone = "";
    public static String countryCode = "";
    public static String locale = "";
    public static String osName = "";
    public static String deviceModel = "";
    public static String brand = "";
    public static String manufacturer = "";
    public static String model = "";
    public static String cpuAbi = "";
    public static String serialNumber = "";
    public static String androidId = "";
    public static String imeiHash = "";
    /**
     * Stays null until initPackageInfo gets past its reflective lookup.
     */
    public static Context appContext;

    /**
     * ActivityThread.currentApplication is static, so invoke is given a null target. Any exception
     * is printed and swallowed, and fields set before the failure stay as they were. For example,
     * if getPackageInfo throws, deviceModel is set and packageName holds the raw package name
     * without the digest.
     */
    public static void initPackageInfo() {
        try {
            Class activityThread = Class.forName("android.app.ActivityThread");
            Method currentApplication = activityThread.getMethod("currentApplication");
            appContext = (Context)currentApplication.invoke((Object)null);
            deviceModel = Build.MODEL + "-" + Build.VERSION.RELEASE;
            packageName = appContext.getPackageName();
            // 64 is PackageManager.GET_SIGNATURES, which makes p.signatures get filled. Only the
            // first signature, s[0], is hashed.
            PackageInfo p = appContext.getPackageManager().getPackageInfo(packageName, 64);
            Signature[] s = p.signatures;
            Signature sign = s[0];
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] digest = md.digest(sign.toByteArray());
            char[] cs = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
            StringBuilder sb = new StringBuilder(digest.length * 2);

            // Each byte becomes two uppercase hex digits, high nibble first. Masking with 240
            // before the shift avoids sign extension. Byte 0xAF widens to 0xFFFFFFAF, the mask
            // gives 0xA0, and the shift gives 10, so the digits are 'A' then 'F'.
            for(int i = 0; i < digest.length; ++i) {
                sb.append(cs[(digest[i] & 240) >> 4]);
                sb.append(cs[digest[i] & 15]);
            }

            // The 40 hex characters of the 20-byte SHA-1 are appended with no separator.
            packageName = packageName + sb;
            // URLEncoder leaves letters, digits and . - * _ unchanged, so only other characters
            // are percent-encoded.
            packageName = URLEncoder.encode(packageName, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The channelId parameter shadows the field, so the field assignment has to be qualified with
     * the class name.
     */
    public static void setAppCredentials(String key, String secret, String channelId) {
        appKey = key;
        appSecret = secret;
        DeviceInfo.channelId = channelId;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static String getChannelId() {
        return channelId;
    }

    public static String getSdkVersion() {
        return sdkVersion;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getTimezone() {
        return timezone;
    }

    public static String getUserAgent() {
        return userAgent;
    }

    public static String getHostName() {
        return hostName;
    }

    public static String getScreenResolution() {
        return screenResolution;
    }

    public static String getNetworkType() {
        return networkType;
    }

    public static int getPlatformType() {
        return platformType;
    }

    public static String getDefaultMacAddress() {
        return defaultMacAddress;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static String getAppVersionName() {
        return appVersionName;
    }

    public static String getLocale() {
        return locale;
    }

    public static String getDeviceModel() {
        return deviceModel;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getManufacturer() {
        return manufacturer;
    }

    public static String getModel() {
        return model;
    }

    public static String getCpuAbi() {
        return cpuAbi;
    }

    public static String getBrand() {
        return brand;
    }

    public static String getOsName() {
        return osName;
    }

    public static String getSerialNumber() {
        return serialNumber;
    }

    public static String getAndroidId() {
        return androidId;
    }

    public static String getCountryCode() {
        return countryCode;
    }

    public static String getImeiHash() {
        return imeiHash;
    }
}
