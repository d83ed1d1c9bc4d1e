/*
 * Serves font results per key through a shared cache object, and every cache access happens while
 * holding one lock. loadFont consults the cache, then runs the loader with no lock held, so a slow
 * load does not block other callers. Afterwards it checks the cache again before storing. The
 * loader receives a callback that, under the same lock, calls e or f on the cache for the same
 * key, depending on the delivered value's e() result.
 */
package unnamed;

public final class FontCache {
    public final vs4 lock = ts4.a();
    public final sk2 fontCache = new sk2(16);

    public FontCache() {
    }

    public final eo4 loadFont(final g45 key, ik1 loader) {
        vs4 monitor = this.lock;
        synchronized(monitor) {
            i45 cached = (i45)FontCache.fontCacheOf(this).d(key);
            if (cached != null) {
                // An entry failing its e() check is not returned; f is called on the cache with
                // the key and loading continues.
                if (cached.e()) {
                    return cached;
                }

                FontCache.fontCacheOf(this).f(key);
            }
        }

        i45 result;
        try {
            final class LoadedFontHandler extends qa2 implements ik1 {
                @Override
                public Object invoke(Object value) {
                    this.onLoad((i45)value);
                    return b65.a;
                }

                public final void onLoad(i45 it) {
                    vs4 handlerLock = FontCache.this.getLock();
                    FontCache self = FontCache.this;
                    g45 requestKey = key;
                    synchronized(handlerLock) {
                        if (it.e()) {
                            FontCache.fontCacheOf(self).e(requestKey, it);
                        } else {
                            FontCache.fontCacheOf(self).f(requestKey);
                        }

                        b65 unit = b65.a;
                    }
                }

                LoadedFontHandler() {
                    super(1);
                }
            }

            // Any exception from the loader, including one thrown by the callback when the loader
            // calls it directly, is rethrown as IllegalStateException with the cause kept.
            result = (i45)loader.invoke(new LoadedFontHandler());
        } catch (Exception e) {
            throw new IllegalStateException("Could not load font", e);
        }

        monitor = this.lock;
        synchronized(monitor) {
            // Calls e only when d returns null for the key and the result passes e(). The result
            // is returned in every case.
            if (FontCache.fontCacheOf(this).d(key) == null && result.e()) {
                FontCache.fontCacheOf(this).e(key, result);
            }

            b65 unit = b65.a;
            return result;
        }
    }

    public static final sk2 fontCacheOf(FontCache cache) {
        return cache.fontCache;
    }

    public final vs4 getLock() {
        return this.lock;
    }
}
