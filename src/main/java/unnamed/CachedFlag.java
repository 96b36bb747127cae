/*
 * Resolves a flag value from an override, a per-flag cache or a fresh load. Off the main thread,
 * resolve first reloads the cache of every registered flag and then loads this flag directly. On
 * the main thread it only reads the cache, so values seen there stay stale until a worker thread
 * resolves some flag.
 */
package unnamed;

import java.util.List;

public final class CachedFlag {
    public final Object defaultValue;
    public final String key;
    public static final Object REFRESH_LOCK = new Object();
    public final ValueLoader loader;
    public volatile Object cachedValue;
    public final Object lock;

    public CachedFlag(String key, Object defaultValue, ValueLoader valueLoader) {
        this.lock = new Object();
        this.cachedValue = null;
        this.key = key;
        this.defaultValue = defaultValue;
        this.loader = valueLoader;
    }

    public final Object resolve(Object override) {
        Object result;
        synchronized (this.lock) {
            result = override;
        }
        if (result != null) {
            return result;
        }
        // Until FlagsState.instance exists, no loader runs and the default is returned.
        if (FlagsState.instance == null) {
            return this.defaultValue;
        }
        synchronized (REFRESH_LOCK) {
            if (ThreadUtils.isMainThread()) {
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }
        // Refresh the cached value of every registered flag
        try {
            // A SecurityException anywhere in this loop ends the refresh silently, and flags not
            // yet reached keep their earlier cached value.
            for (CachedFlag flag : (List<CachedFlag>) FlagRegistry.flags) {
                if (ThreadUtils.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                try {
                    ValueLoader valueLoader = flag.loader;
                    result = valueLoader != null ? valueLoader.load() : null;
                } catch (IllegalStateException e) {
                    // A loader failing with IllegalStateException sets that flag's cache to null,
                    // which main-thread readers see as the default.
                    result = null;
                }
                synchronized (REFRESH_LOCK) {
                    flag.cachedValue = result;
                }
            }
        } catch (SecurityException e) {
        }
        // The returned value comes from this direct load, not from the cache just refreshed.
        ValueLoader valueLoader2 = this.loader;
        if (valueLoader2 != null) {
            try {
                result = valueLoader2.load();
            } catch (SecurityException e) {
                result = this.defaultValue;
            } catch (IllegalStateException e) {
                result = this.defaultValue;
            }
        } else {
            result = this.defaultValue;
        }
        return result;
    }

}
