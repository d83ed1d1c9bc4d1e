/*
 * Loads Android typefaces from font resources or font providers and caches the results in a
 * 16-entry LRU keyed by resource details. A static initializer picks one platform implementation
 * by SDK level, and the resource paths hand file creation to it. loadFont reports outcomes to an
 * optional callback on a handler, and CallbackBridge adapts provider callbacks to that same
 * callback. getCachedTypeface reads back what loadFont and loadFromResources stored.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

public abstract class TypefaceLoader {
    public static TypefaceCompatImpl impl;
    static {
        // The checks run newest first, so a device at SDK 29 or higher gets Api29Impl. SDK 24 and
        // 25 use Api24Impl only when it reports support; otherwise BaseImpl is used.
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new Api29Impl();
        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = new Api28Impl();
        } else if (Build.VERSION.SDK_INT >= 26) {
            impl = new Api26Impl();
        } else if (Build.VERSION.SDK_INT >= 24 && Api24Impl.isSupported()) {
            impl = new Api24Impl();
        } else {
            impl = new BaseImpl();
        }
    }

    public static final LruCache typefaces = new LruCache(16);

    public static Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal,
            FontsContractCompat.FontInfo[] fonts, int resourceId) {
        return impl.createFromFontInfo(context, cancellationSignal, fonts, resourceId);
    }

    public static Typeface create(Context context, Typeface typeface, int style) {
        // The context is only checked for null; the typeface comes straight from Typeface.create.
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        Typeface result = Typeface.create(typeface, style);
        return result;
    }

    public static Typeface loadFont(Context context, FontResourceParser.FontRequestEntry request, Resources resources, int id,
            String path, int cookie, int style, FontResources.FontResultCallback callback, Handler handler,
            boolean isRequestFont) {
        Typeface typeface;
        if (request instanceof FontResourceParser.ProviderEntry) {
            FontResourceParser.ProviderEntry providerEntry = (FontResourceParser.ProviderEntry) request;
            // Request fonts block when the entry's strategy is 0; other loads block only when
            // there is no callback to notify.
            boolean isBlockingFetch = isRequestFont ? providerEntry.getStrategy() == 0 : callback == null;
            // Only request fonts use the entry's timeout; other loads pass -1.
            int timeout = isRequestFont ? providerEntry.getTimeout() : -1;
            Typeface systemTypeface = createSystemFamily(providerEntry.getSystemFamily());
            // A matching system family skips the provider fetch and is returned without entering
            // the cache.
            if (systemTypeface != null) {
                if (callback != null) {
                    callback.postFetched(systemTypeface, handler);
                }
                return systemTypeface;
            }

            typeface = FontsContractCompat.requestFont(context, providerEntry.getRequest(), style, isBlockingFetch,
                    timeout, FontResources.FontResultCallback.resolveHandler(handler), new CallbackBridge(callback));
        } else {
            typeface = impl.createFromResourcesFontFile(context, (FontResourceParser.FontFilesEntry) request, resources, style);

            if (callback != null) {
                if (typeface != null) {
                    callback.postFetched(typeface, handler);
                } else {
                    // A null typeface from the file path is reported as failure code -3.
                    callback.postFailed(-3, handler);
                }
            }
        }

        if (typeface != null) {
            // Only non-null results are cached.
            typefaces.put(createResourceKey(resources, id, path, cookie, style), typeface);
        }

        return typeface;
    }

    public static Typeface loadFromResources(
            Context context, Resources resources, int id,
            String path, int cookie, int style) {
        Typeface result = impl.createFromResources(context, resources, id, path, style);

        if (result != null) {
            String key = createResourceKey(resources, id, path, cookie, style);
            typefaces.put(key, result);
        }

        return result;
    }

    public static String createResourceKey(
            Resources resources, int id, String path, int cookie, int style) {
        // Joins package name, path, cookie, id and style with dashes; for example, package app,
        // path a.ttf, cookie 0, id 7 and style 1 give app-a.ttf-0-7-1.
        return resources.getResourcePackageName(id) + "-" + path + "-" + cookie
                + "-" + id + "-" + style;
    }

    public static Typeface getCachedTypeface(Resources resources, int id,
            String path, int cookie, int style) {
        String key = createResourceKey(resources, id, path, cookie, style);
        return (Typeface) typefaces.get(key);
    }

    /**
     * Returns the named system font family, or null when it is missing or resolves to the default typeface.
     */
    public static Typeface createSystemFamily(String systemFontFamilyName) {
        if (systemFontFamilyName == null || systemFontFamilyName.isEmpty()) return null;
        Typeface systemFamily = Typeface.create(systemFontFamilyName, Typeface.NORMAL);
        Typeface defaultFamily = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);

        // A family equal to the default normal typeface is treated as missing.
        if (systemFamily == null || systemFamily.equals(defaultFamily)) return null;
        return systemFamily;
    }

    public static class CallbackBridge extends FontsContractCompat.FontRequestCallback {
        public FontResources.FontResultCallback mCallback;

        public CallbackBridge(FontResources.FontResultCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onTypefaceRetrieved(android.graphics.Typeface typeface) {
            // Both callbacks tolerate a null wrapped callback and then do nothing.
            if (mCallback != null) {
                mCallback.onFetched(typeface);
            }
        }

        @Override
        public void onTypefaceRequestFailed(int reason) {
            if (mCallback != null) {
                mCallback.onFailed(reason);
            }
        }
    }
}
