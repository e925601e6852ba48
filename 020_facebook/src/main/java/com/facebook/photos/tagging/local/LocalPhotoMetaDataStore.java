/*
 * Holds one shared, lazily built store that writes a photo's auto-tag flag to the local metadata
 * table. getInstance builds it from an injector on first use. setAutoTagState then hands the
 * context, provider contract, clock and arguments to a SetAutoTagState task, which does the
 * database work in the background.
 */
package com.facebook.photos.tagging.local;

import android.content.Context;

import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ipc.photos.PhotosContract;
import com.facebook.photos.base.media.PhotoItem;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tracks whether a {@link PhotoItem} has been processed for auto tagging.
 */
@Singleton
public class LocalPhotoMetaDataStore {
    /**
     * Assigned once by getInstance under the class lock, and stays null until a call supplies a
     * non-null injector.
     */
    private static LocalPhotoMetaDataStore instance;
    private final PhotosContract photosContract;
    private final MonotonicClock monotonicClock;

    /**
     * The realtime-since-boot provider is cast to MonotonicClock here, and the task uses that
     * clock for its timestamps.
     */
    private static LocalPhotoMetaDataStore createInstance(InjectorLike component) {
        return new LocalPhotoMetaDataStore(PhotosContract.getInstance(component),
                (MonotonicClock) RealtimeSinceBootClockMethodAutoProvider.getInstance(component));
    }

    @Inject
    public LocalPhotoMetaDataStore(PhotosContract photosContract, MonotonicClock monotonicClock) {
        this.photosContract = photosContract;
        this.monotonicClock = monotonicClock;
    }

    public static LocalPhotoMetaDataStore getInstance(@Nullable InjectorLike component) {
        synchronized (LocalPhotoMetaDataStore.class) {
            // If no instance exists and the injector is null, nothing is built and null is
            // returned.
            if (instance == null && component != null) {
                ScopeSet shallow = ScopeSet.get();
                // The current scope state is saved so that the outer finally block restores it
                // even if creation throws.
                byte originalScopeSetState = shallow.getScope();
                try {
                    SingletonScope singletonScope = component.getInstance(SingletonScope.class);
                    // Creation runs inside the singleton scope, and the nested finally blocks exit
                    // the scopes in the reverse order of entering them.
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

    /**
     * Updates whether this PhotoItem has been processed for auto tagging.
     */
    public void setAutoTagState(Context context, PhotoItem photo, boolean autoTagged) {
        // Returns at once and the write happens later in the task, so callers get neither a result
        // nor an error from it.
        new LocalPhotoMetaDataStore$SetAutoTagState(context, photosContract, monotonicClock, photo, autoTagged)
                .executeWithContext(context, new Void[0]);
    }
}
