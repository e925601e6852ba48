/*
 * Lazily built shared store for pre-filled tags that the user removed from photos. addRemovedTag
 * writes one row through an AddRemovedTag task without waiting. queryRemovedTags starts a
 * QueryRemovedTags task and blocks on its result. getInstance creates the single instance from an
 * injector on the first call that supplies one.
 */
package com.facebook.photos.tagging.local;

import android.content.Context;

import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.photos.PhotosContract;
import com.facebook.photos.base.media.PhotoItem;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RemovedPrefilledTagsDataStore {
    /**
     * Assigned once under the class lock, and null until a non-null injector is passed.
     */
    private static RemovedPrefilledTagsDataStore instance;
    private final MonotonicClock monotonicClock;
    private final PhotosContract photosContract;

    private static RemovedPrefilledTagsDataStore createInstance(InjectorLike component) {
        // The realtime-since-boot provider supplies the MonotonicClock that stamps inserted rows.
        return new RemovedPrefilledTagsDataStore(PhotosContract.getInstance(component),
                (MonotonicClock) RealtimeSinceBootClockMethodAutoProvider.getInstance(component));
    }

    @Inject
    public RemovedPrefilledTagsDataStore(PhotosContract photosContract, MonotonicClock monotonicClock) {
        this.photosContract = photosContract;
        this.monotonicClock = monotonicClock;
    }

    public static RemovedPrefilledTagsDataStore getInstance(@Nullable InjectorLike component) {
        synchronized (RemovedPrefilledTagsDataStore.class) {
            // If no instance exists yet and the injector is null, null is returned.
            if (instance == null && component != null) {
                ScopeSet shallow = ScopeSet.get();
                // The saved scope state is restored in the outer finally block even if creation
                // fails.
                byte originalScopeSetState = shallow.getScope();
                try {
                    SingletonScope singletonScope = component.getInstance(SingletonScope.class);
                    InjectorThreadStack ctxStack = singletonScope.enterScope();
                    try {
                        instance = createInstance(component.getInjector());
                    } finally {
                        singletonScope.exitScope(ctxStack);
                    }
                } finally {
                    shallow.exitScope(originalScopeSetState);
                }
            }
        }
        return instance;
    }

    public void addRemovedTag(Context context, PhotoItem photo, long uid) {
        // Fire and forget: the method returns before the row is written.
        new RemovedPrefilledTagsDataStore$AddRemovedTag(context, this.photosContract, this.monotonicClock, photo, uid)
                .executeWithContext(context, new Void[0]);
    }

    @Nullable
    public Map<String, List<Long>> queryRemovedTags(Context context, List<MediaItem> photos) {
        try {
            // get() makes the calling thread wait until the background task has scanned the whole
            // table and built the map.
            return (Map) new RemovedPrefilledTagsDataStore$QueryRemovedTags(context, this.photosContract, photos)
                    .executeWithContext(context, new Void[0]).get();
        } catch (Exception e) {
            // Any exception from starting the task or from get() becomes a null result, which
            // callers must tell apart from an empty map.
            return null;
        }
    }
}
