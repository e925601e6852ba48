/*
 * Keeps recent VoIP info results per user in an LRU cache that the singleton shares. put and get
 * synchronize on the instance, matching the GuardedBy annotation on the cache, so readers and
 * writers on different threads see a consistent map. getCachedInfo is the public read path and
 * goes through the same synchronized get.
 */
package com.facebook.rtc.fbwebrtc;

import android.support.v4.util.LruCache;

import com.facebook.cache.FactoryMethodAutoProvider;
import com.facebook.cache.TrackedLruCache;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.rtc.server.FetchVoipInfoResult;
import com.facebook.user.model.UserKey;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

@ThreadSafe
@Singleton
public class VoipInfoCache {
    private static VoipInfoCache instance;
    private static final Class<?> TAG = VoipInfoCache.class;
    @GuardedBy("this")
    private final LruCache<UserKey, FetchVoipInfoResult> cache;
    private final Clock clock;

    @Inject
    public VoipInfoCache(Clock clock, TrackedLruCache.Factory factory) {
        this.clock = clock;
        // The cache is built by the tracked-cache factory with a size of 20 and the name
        // voip_info.
        this.cache = (LruCache) factory.create(20, "voip_info");
    }

    private static VoipInfoCache createInstance(InjectorLike injectorLike) {
        return new VoipInfoCache(SystemClockMethodAutoProvider.getInstance(injectorLike), FactoryMethodAutoProvider.getInstance(injectorLike));
    }

    /**
     * A null injector before the singleton exists returns null; otherwise the instance is created
     * once, under the class lock and inside the singleton scope.
     */
    public static VoipInfoCache getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (VoipInfoCache.class) {
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte savedScope = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(savedScope);
                }
            }
        }
        return instance;
    }

    /**
     * Returns its argument, so a caller can store a fetched result and return it in one
     * expression.
     */
    synchronized FetchVoipInfoResult put(UserKey userKey, FetchVoipInfoResult fetchVoipInfoResult) {
        this.cache.put(userKey, fetchVoipInfoResult);
        return fetchVoipInfoResult;
    }

    /**
     * A null key returns null without touching the cache, and a key with no entry also returns
     * null, so callers cannot tell these cases apart. A hit marks the entry as most recently used.
     */
    synchronized FetchVoipInfoResult get(UserKey userKey) {
        FetchVoipInfoResult fetchVoipInfoResult;
        fetchVoipInfoResult = null;
        if (userKey != null) {
            fetchVoipInfoResult = this.cache.get(userKey);
        }
        return fetchVoipInfoResult;
    }

    /**
     * Public read of the cache for callers outside this package; never starts a fetch. Returns
     * null for a null key or a user with no cached entry.
     */
    public FetchVoipInfoResult getCachedInfo(UserKey userKey) {
        return get(userKey);
    }
}
