/*
 * Keeps recently seen photo sets in memory, keyed by id, in an LRU cache with both an entry limit
 * and a maximum age. Slices enter through putSlice: a first slice starts a new set, and a later
 * slice is appended only onto a cached, unexpired set that accepts it. Reads go through
 * getPhotoSetInternal, which drops expired entries when they are looked up. Every cache access
 * holds the instance lock, and clearUserData empties the cache.
 */
package com.facebook.photos.data.cache;

import android.support.v4.util.LruCache;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.photos.data.Integer_PhotoSetCacheSizeMethodAutoProvider;
import com.facebook.photos.data.Long_PhotoSetCacheMaxAgeMethodAutoProvider;
import com.facebook.photos.data.model.PhotoSet;
import com.facebook.photos.data.model.PhotoSetSlice;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@ThreadSafe
public class PhotoSetCache implements IHaveUserData {
    /**
     * Created lazily by getInstance under the class lock and never reset here.
     */
    private static PhotoSetCache instance;
    private final LruCache<String, CacheEntry> cache;
    private final Clock clock;
    private final long maxAgeMillis;

    /**
     * Pairs a set with the clock time it was stored, which reads compare against maxAgeMillis.
     */
    private static class CacheEntry {
        final PhotoSet photoSet;
        final long cacheTimeMillis;

        public CacheEntry(PhotoSet photoSet, long cacheTimeMillis) {
            this.photoSet = photoSet;
            this.cacheTimeMillis = cacheTimeMillis;
        }
    }

    private static PhotoSetCache buildFromInjector(InjectorLike injector) {
        return new PhotoSetCache(Integer_PhotoSetCacheSizeMethodAutoProvider.getCacheSize(injector), Long_PhotoSetCacheMaxAgeMethodAutoProvider.getMaxAge(injector), SystemClockMethodAutoProvider.getInstance(injector));
    }

    public static PhotoSetCache getInstance(@Nullable InjectorLike injector) {
        synchronized (PhotoSetCache.class) {
            // With a null injector this returns the current instance, which stays null until a
            // call passes a real injector.
            if (instance == null && injector != null) {
                // The singleton is built inside the singleton scope, which is always left again.
                ScopeSet scopeSet = ScopeSet.get();
                byte scopeState = scopeSet.enterSingletonScope();
                try {
                    SingletonScope scope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack stack = scope.enterScope();
                    try {
                        instance = buildFromInjector(injector.getScopeAwareInjector());
                    } finally {
                        scope.exitScope(stack);
                    }
                } finally {
                    scopeSet.exitScope(scopeState);
                }
            }
        }
        return instance;
    }

    @Inject
    public PhotoSetCache(@PhotoSetCacheSize Integer maxSize, @PhotoSetCacheMaxAge Long maxAgeMillis, Clock clock) {
        // LruCache counts each entry as size one by default, so maxSize is a number of sets.
        this.cache = new LruCache(maxSize.intValue());
        this.maxAgeMillis = maxAgeMillis.longValue();
        this.clock = clock;
    }

    public synchronized void putSlice(PhotoSetSlice slice) {
        if (slice.isFirstSlice()) {
            // A first slice replaces any cached entry for that id and restarts its age.
            this.cache.put(slice.getId(), new CacheEntry(slice.toPhotoSet(), this.clock.now()));
        } else {
            // Re-entering the instance lock is allowed. An expired set is removed here, so a later
            // slice that follows it is dropped.
            PhotoSet existing = getPhotoSet(slice.getId());
            if (existing != null && existing.canAppend(slice)) {
                // Each accepted slice stores a new timestamp, extending the set's lifetime.
                this.cache.put(slice.getId(), new CacheEntry(existing.append(slice), this.clock.now()));
            }
        }
    }

    @Nullable
    public PhotoSet getPhotoSet(String photoSetId) {
        // allowDirty is true, so sets marked dirty are still returned.
        return getPhotoSetInternal(photoSetId, true);
    }

    private synchronized PhotoSet getPhotoSetInternal(String photoSetId, boolean allowDirty) {
        PhotoSet photoSet;
        CacheEntry cacheEntry = this.cache.get(photoSetId);
        if (cacheEntry == null) {
            photoSet = null;
        } else if (this.clock.now() - cacheEntry.cacheTimeMillis < this.maxAgeMillis) {
            // A dirty, unexpired set is hidden only when allowDirty is false, and it stays cached.
            if (allowDirty || !cacheEntry.photoSet.isDirty()) {
                photoSet = cacheEntry.photoSet;
            } else {
                photoSet = null;
            }
        } else {
            this.cache.remove(photoSetId);
            photoSet = null;
        }
        return photoSet;
    }

    public synchronized void clearUserData() {
        // Removes every entry but keeps the singleton and its limits.
        this.cache.evictAll();
    }
}
