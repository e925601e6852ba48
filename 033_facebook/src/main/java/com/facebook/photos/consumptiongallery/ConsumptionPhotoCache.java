/*
 * Process-wide store of ConsumptionPhoto objects keyed by photo ID, holding at most 75 and
 * evicting the least recently used. Every instance method synchronizes on the cache object, and
 * clearUserData empties it. getInstance lazily creates the single instance inside the injector's
 * singleton scope, and ConsumptionPhotoCacheAddOrUpdateUtil reads and fills it.
 */
package com.facebook.photos.consumptiongallery;

import android.support.v4.util.LruCache;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
@ThreadSafe
public class ConsumptionPhotoCache implements IHaveUserData {
    private static ConsumptionPhotoCache instance;
    /**
     * LruCache's default sizeOf counts each entry as 1, so 75 is an entry count; putting a 76th
     * photo evicts the least recently used one.
     */
    private final LruCache<Long, ConsumptionPhoto> cache = new LruCache<>(75);

    private static ConsumptionPhotoCache createInstance(InjectorLike injector) {
        return new ConsumptionPhotoCache();
    }

    @Inject
    public ConsumptionPhotoCache() {
    }

    public static ConsumptionPhotoCache getInstance(@Nullable InjectorLike injector) {
        synchronized (ConsumptionPhotoCache.class) {
            // With no instance yet and a null injector, nothing is created and null is returned.
            if (instance == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte prevScope = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    // Scopes are exited in reverse order in finally blocks, so an exception from
                    // createInstance still restores the previous scope.
                    InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injector.getInjector());
                    } finally {
                        singletonScope.exitScope(injectorThreadStack);
                    }
                } finally {
                    scopeSet.exitScope(prevScope);
                }
            }
        }
        return instance;
    }

    @Nullable
    public synchronized ConsumptionPhoto getPhoto(long photoId) {
        // Returns null when the photo is absent; a hit also marks the entry as most recently used.
        return this.cache.get(Long.valueOf(photoId));
    }

    public synchronized void put(ConsumptionPhoto consumptionPhoto) {
        Preconditions.checkNotNull(consumptionPhoto);
        // A photo whose ID is already present replaces the old entry; a null photo throws
        // NullPointerException.
        this.cache.put(Long.valueOf(consumptionPhoto.getId()), consumptionPhoto);
    }

    public synchronized void clear() {
        this.cache.evictAll();
    }

    public synchronized void remove(long photoId) {
        this.cache.remove(Long.valueOf(photoId));
    }

    @Override // com.facebook.auth.privacy.IHaveUserData
    public synchronized void clearUserData() {
        clear();
    }

    public synchronized int size() {
        return this.cache.size();
    }

    public static Provider<ConsumptionPhotoCache> getProvider(InjectorLike injector) {
        return new Provider_ConsumptionPhotoCache__com_facebook_photos_consumptiongallery_ConsumptionPhotoCache__INJECTED_BY_TemplateInjector(injector, false);
    }
}
