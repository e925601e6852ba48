/*
 * Creates the TouchKeysInDiskBackgroundTask from the main ImageCache singleton, the
 * AppStateManager, a ViewerContext provider, a clock and the IsMediaCacheTouchPendingKeysEnabled
 * flag. ImageModule binds the task as a singleton and adds it to the BackgroundTask set. The flag
 * defaults to false in ImageModule.bindCacheDefaults.
 */
package com.facebook.ui.images.module;

import android.annotation.SuppressLint;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.common.appstate.AppStateManager;
import com.facebook.common.time.Clock;
import com.facebook.inject.AbstractProvider;
import com.facebook.ui.images.cache.ImageCache;
import com.facebook.ui.media.cache.IsMediaCacheTouchPendingKeysEnabled;
import com.facebook.ui.media.cache.TouchKeysInDiskBackgroundTask;

@SuppressLint({"ExplicitSimpleProvider"})
class ImageModule$TouchKeysInDiskBackgroundTaskProvider extends AbstractProvider<TouchKeysInDiskBackgroundTask> {
    final ImageModule module;

    ImageModule$TouchKeysInDiskBackgroundTaskProvider(ImageModule imageModule) {
        this.module = imageModule;
    }

    @Override
    public TouchKeysInDiskBackgroundTask get() {
        return getTask();
    }

    public TouchKeysInDiskBackgroundTask getTask() {
        // ViewerContext and the flag are handed over as providers, so when their values are
        // fetched is up to the task.
        return new TouchKeysInDiskBackgroundTask(getInstance(ImageCache.class), getInstance(AppStateManager.class), getProvider(ViewerContext.class), getInstance(Clock.class), getProviderWithAnnotation(Boolean.class, IsMediaCacheTouchPendingKeysEnabled.class));
    }
}
