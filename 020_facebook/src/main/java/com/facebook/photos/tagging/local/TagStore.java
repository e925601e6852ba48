/*
 * Shared entry point for changing the locally stored tags of photos. Each public method creates
 * one background task, for an add, a rectangle update, a removal by rectangle or a removal by user
 * id. The task is started without waiting, so each call returns before the provider write happens.
 * The store only supplies the provider contract and clock, and the tasks build the rows and
 * selections. roundToMicro fixes the precision of stored rectangle edges, so values written by one
 * task can be matched exactly by another.
 */
package com.facebook.photos.tagging.local;

import android.content.Context;
import android.graphics.RectF;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ipc.photos.PhotosContract;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.Tag;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TagStore {
    private static TagStore instance;
    private final Clock clock;
    private final PhotosContract photosContract;

    private static TagStore createInstance(InjectorLike component) {
        // SystemClockMethodAutoProvider supplies the Clock whose time AddTagTask stores as each
        // row's timestamp.
        return new TagStore(PhotosContract.getInstance(component),
                (Clock) SystemClockMethodAutoProvider.getInstance(component));
    }

    /**
     * Package access to {@link #roundToMicro(float)} for the task classes.
     */
    static double access$000(float input) {
        return roundToMicro(input);
    }

    @Inject
    public TagStore(PhotosContract photosContract, Clock clock) {
        this.photosContract = photosContract;
        this.clock = clock;
    }

    public static TagStore getInstance(@Nullable InjectorLike component) {
        synchronized (TagStore.class) {
            // With a null injector and no instance, null is returned. Otherwise the instance is
            // created once, under the class lock and inside the singleton scope.
            if (instance == null && component != null) {
                ScopeSet shallow = ScopeSet.get();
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

    /**
     * Each call starts its own task, and nothing here waits for one task to finish before starting
     * the next.
     */
    public void addTag(Context context, PhotoItem photo, Tag tag) {
        new TagStore$AddTagTask(context, photo, tag, this.photosContract, this.clock).executeWithContext(context, new Void[0]);
    }

    public void updateTagRect(Context context, PhotoItem photo, RectF newRect, RectF oldRect) {
        new TagStore$UpdateTagRectTask(context, photo, newRect, oldRect, this.photosContract).executeWithContext(context, new Void[0]);
    }

    public void removeTag(Context context, PhotoItem photo, Tag tag) {
        new TagStore$RemoveTagTask(context, photo, tag, this.photosContract).executeWithContext(context, new Void[0]);
    }

    /**
     * Unlike the other three tasks, this one also changes the PhotoItem in memory.
     */
    public void removeTagsWithUid(Context context, PhotoItem photo, long uid) {
        new TagStore$RemoveTagsWithUidTask(context, photo, uid, this.photosContract).executeWithContext(context, new Void[0]);
    }

    private static double roundToMicro(float input) {
        // The value is scaled by one million in float, rounded to a long, then divided in double.
        // For example, 0.25f gives 250000, which is 0.25. Every stored and queried edge passes
        // through this helper, so both sides round the same way.
        return ((double) Math.round(1000000.0f * input)) / 1000000.0d;
    }
}
