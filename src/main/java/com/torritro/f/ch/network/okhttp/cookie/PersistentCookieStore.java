/*
 * Keeps an in-memory map from host to that host's cookies, keyed by cookie name plus domain, and
 * mirrors every change to SharedPreferences. The constructor rebuilds the map from preferences,
 * add and remove update both copies, and get filters out expired cookies when reading. Cookies
 * pass through SerializableHttpCookie, Java serialization and hex text because preferences hold
 * only strings. All public methods are synchronized on the store.
 */
package com.torritro.f.ch.network.okhttp.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cookie store kept in SharedPreferences, so cookies survive a restart. Cookies are grouped by
 * host; the preference "host" holds the names of the host's cookies, joined by ",", and each
 * cookie is stored under "cookie_" + name as the hex of its serialized form.
 */
public class PersistentCookieStore implements CookieStore {

    /**
     * The preference file; removeAll clears this whole file, including any other keys written to
     * it.
     */
    private static final String COOKIE_PREFS = "CookiePrefsFile";
    /**
     * Keys with this prefix hold encoded cookies; every other String entry is read as a host's
     * list of names.
     */
    private static final String COOKIE_NAME_PREFIX = "cookie_";

    /**
     * The outer HashMap is guarded only by the synchronized methods; the constructor fills it
     * before the object can be shared.
     */
    private final Map<String, ConcurrentHashMap<String, HttpCookie>> cookies;
    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, 0);
        cookies = new HashMap<>();

        // 将持久化的cookies缓存到内存中
        Map<String, ?> prefsMap = cookiePrefs.getAll();
        for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
            // Skips cookie entries and non-String values, so every remaining key is taken as a
            // host.
            if (entry.getKey().startsWith(COOKIE_NAME_PREFIX) || !(entry.getValue() instanceof String)) {
                continue;
            }
            // TextUtils.split returns an empty array for an empty string, so a host with no names
            // adds nothing.
            String[] cookieNames = TextUtils.split((String) entry.getValue(), ",");
            for (String name : cookieNames) {
                String encodedCookie = cookiePrefs.getString(COOKIE_NAME_PREFIX + name, null);
                // A listed name with no stored cookie, or one that fails to decode, is skipped.
                if (encodedCookie != null) {
                    HttpCookie decodedCookie = decodeCookie(encodedCookie);
                    if (decodedCookie != null) {
                        // The inner map is created lazily, so a host whose cookies all fail to
                        // decode gets no entry.
                        if (!cookies.containsKey(entry.getKey())) {
                            cookies.put(entry.getKey(), new ConcurrentHashMap<String, HttpCookie>());
                        }
                        cookies.get(entry.getKey()).put(name, decodedCookie);
                    }
                }
            }
        }
    }

    /**
     * Identifies a cookie within a host; a null domain concatenates as the text "null", so name
     * "sid" becomes "sidnull".
     */
    private String getCookieToken(HttpCookie cookie) {
        return cookie.getName() + cookie.getDomain();
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        // Because the key is name plus domain, a new cookie with the same name and domain replaces
        // the stored one.
        String name = getCookieToken(cookie);

        // 将cookies缓存到内存中，过期的cookie被移除
        if (!cookie.hasExpired()) {
            if (!cookies.containsKey(uri.getHost())) {
                cookies.put(uri.getHost(), new ConcurrentHashMap<String, HttpCookie>());
            }
            cookies.get(uri.getHost()).put(name, cookie);
        } else {
            // An expired cookie removes any stored cookie with the same token instead of being
            // stored, which is how a server clears a cookie.
            if (cookies.containsKey(uri.getHost())) {
                cookies.get(uri.getHost()).remove(name);
            }
        }

        // 将cookies持久化到本地
        SharedPreferences.Editor prefsWriter = cookiePrefs.edit();
        // The host list is rebuilt from the current key set after every add, so it matches memory
        // for that host.
        if (cookies.containsKey(uri.getHost())) {
            prefsWriter.putString(uri.getHost(), TextUtils.join(",", cookies.get(uri.getHost()).keySet()));
        }
        // The encoded cookie is written in both branches. After an expiry, the name is gone from
        // the host list, so the constructor never loads that entry back.
        prefsWriter.putString(COOKIE_NAME_PREFIX + name, encodeCookie(new SerializableHttpCookie(cookie)));
        // apply writes asynchronously; memory is already updated, so later calls in this process
        // see the change at once.
        prefsWriter.apply();
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        // Returns a fresh list on each call and uses only the host of uri, not its path, port or
        // scheme. Expired cookies are skipped here but stay in the map.
        ArrayList<HttpCookie> ret = new ArrayList<>();
        if (cookies.containsKey(uri.getHost())) {
            for (HttpCookie cookie : cookies.get(uri.getHost()).values()) {
                if (!cookie.hasExpired()) {
                    ret.add(cookie);
                }
            }
        }
        return ret;
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        // Unlike get, this includes expired cookies.
        ArrayList<HttpCookie> ret = new ArrayList<>();
        for (String key : cookies.keySet()) {
            ret.addAll(cookies.get(key).values());
        }
        return ret;
    }

    @Override
    public synchronized List<URI> getURIs() {
        ArrayList<URI> ret = new ArrayList<>();
        for (String key : cookies.keySet()) {
            try {
                // Rebuilds a URI from each host key; the scheme is always http because the key
                // stores none.
                ret.add(new URI("http", key, null, null));
            } catch (Exception e) {
                // 非法的host不返回
            }
        }
        return ret;
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        String name = getCookieToken(cookie);
        // Returns false when the host or token is unknown and leaves preferences untouched.
        if (cookies.containsKey(uri.getHost()) && cookies.get(uri.getHost()).containsKey(name)) {
            cookies.get(uri.getHost()).remove(name);

            SharedPreferences.Editor prefsWriter = cookiePrefs.edit();
            prefsWriter.remove(COOKIE_NAME_PREFIX + name);
            // The list is rewritten even when it becomes empty; the constructor then reads the
            // empty string as no names, while the empty inner map stays in memory.
            prefsWriter.putString(uri.getHost(), TextUtils.join(",", cookies.get(uri.getHost()).keySet()));
            prefsWriter.apply();
            return true;
        }
        return false;
    }

    @Override
    public synchronized boolean removeAll() {
        SharedPreferences.Editor prefsWriter = cookiePrefs.edit();
        prefsWriter.clear();
        prefsWriter.apply();
        // Memory is cleared after the preferences, and nothing here rebuilds it from them.
        cookies.clear();
        return true;
    }

    /**
     * cookie序列化成字符串
     */
    protected String encodeCookie(SerializableHttpCookie cookie) {
        // Returns null for a null cookie, and also when serialization fails with an IOException.
        if (cookie == null) {
            return null;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
        } catch (IOException e) {
            return null;
        }
        // Hex doubles the length, since each byte becomes two characters.
        return byteArrayToHexString(os.toByteArray());
    }

    /**
     * 将字符串反序列化成cookie
     */
    protected HttpCookie decodeCookie(String cookieString) {
        // Any IOException gives null, and the constructor treats null as a missing cookie. That
        // includes InvalidClassException from a changed serialVersionUID.
        byte[] bytes = hexStringToByteArray(cookieString);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        HttpCookie cookie = null;
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // getCookie rebuilds the HttpCookie because the transient field is null after
            // readObject.
            cookie = ((SerializableHttpCookie) objectInputStream.readObject()).getCookie();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
        return cookie;
    }

    protected String byteArrayToHexString(byte[] bytes) {
        // The capacity is exact: two hex digits per byte.
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte element : bytes) {
            // The mask turns a signed byte into 0..255; for example, (byte) -1 becomes 255 and
            // prints "ff".
            int v = element & 0xff;
            // Pads single digits, so 10 becomes "0a" rather than "a" and every byte stays two
            // characters.
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString();
    }

    protected byte[] hexStringToByteArray(String hexString) {
        int len = hexString.length();
        // Expects an even length, as byteArrayToHexString produces; each pair of characters
        // becomes one byte.
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // The high digit is shifted left by four and the low digit added; for example, "3f"
            // gives 3 * 16 + 15 = 63.
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * HttpCookie is not Serializable; this copies its fields for storage.
     */
    static class SerializableHttpCookie implements Serializable {
        /**
         * A fixed id; changing it makes stored cookies fail to deserialize, and decodeCookie then
         * drops them.
         */
        private static final long serialVersionUID = 6374381323722046732L;

        /**
         * Transient, so only the copied fields below are serialized; getCookie rebuilds this value
         * and caches it.
         */
        private transient HttpCookie cookie;
        private String name;
        private String value;
        private String comment;
        private String commentURL;
        private String domain;
        private long maxAge;
        private String path;
        private String portlist;
        private boolean secure;
        private boolean httpOnly;
        private int version;

        /**
         * Copies each field at construction, so later changes to the source cookie are not stored.
         */
        SerializableHttpCookie(HttpCookie cookie) {
            this.name = cookie.getName();
            this.value = cookie.getValue();
            this.comment = cookie.getComment();
            this.commentURL = cookie.getCommentURL();
            this.domain = cookie.getDomain();
            this.maxAge = cookie.getMaxAge();
            this.path = cookie.getPath();
            this.portlist = cookie.getPortlist();
            this.secure = cookie.getSecure();
            this.httpOnly = cookie.isHttpOnly();
            this.version = cookie.getVersion();
        }

        HttpCookie getCookie() {
            // Built once per instance and reused on later calls.
            if (cookie == null) {
                cookie = new HttpCookie(name, value);
                cookie.setComment(comment);
                cookie.setCommentURL(commentURL);
                cookie.setDomain(domain);
                // maxAge is in seconds from the cookie's creation. The rebuilt HttpCookie gets a
                // new creation time, so hasExpired counts maxAge from the rebuild.
                cookie.setMaxAge(maxAge);
                cookie.setPath(path);
                cookie.setPortlist(portlist);
                cookie.setSecure(secure);
                cookie.setHttpOnly(httpOnly);
                cookie.setVersion(version);
            }
            return cookie;
        }
    }
}
