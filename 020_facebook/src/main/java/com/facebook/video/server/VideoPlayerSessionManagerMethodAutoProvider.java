/*
 * Supplies VideoPlayerSessionManager instances to the injection framework, built by
 * VideoServerModule from the VideoBufferManager config provider. get and provideInstance create a
 * new manager on each call and resolve the config against this provider. getInstance keeps a
 * single static instance instead, created lazily under the class lock.
 */
package com.facebook.video.server;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.video.abtest.Config_VideoBufferManagerConfigMethodAutoProvider;
import com.facebook.video.api.playersession.VideoPlayerSessionManager;

import javax.annotation.Nullable;

public final class VideoPlayerSessionManagerMethodAutoProvider extends AbstractProvider<VideoPlayerSessionManager> {
    private static VideoPlayerSessionManager instance = null;

    @Override
    public VideoPlayerSessionManager get() {
        return provideInstance();
    }

    private static VideoPlayerSessionManager createInstance(InjectorLike injector) {
        return VideoServerModule.provideVideoPlayerSessionManager(Config_VideoBufferManagerConfigMethodAutoProvider.getProvider(injector));
    }

    public VideoPlayerSessionManager provideInstance() {
        return VideoServerModule.provideVideoPlayerSessionManager(Config_VideoBufferManagerConfigMethodAutoProvider.getProvider(this));
    }

    /**
     * With no instance and a null injector, this returns null. Otherwise creation runs with the
     * ScopeSet singleton scope and the SingletonScope entered. The finally blocks unwind both in
     * reverse order even if creation throws, so a failed call leaves instance null.
     */
    public static VideoPlayerSessionManager getInstance(@Nullable InjectorLike injector) {
        VideoPlayerSessionManager videoPlayerSessionManager;
        synchronized (VideoPlayerSessionManagerMethodAutoProvider.class) {
            if (instance == null && injector != null) {
                ScopeSet set = ScopeSet.get();
                byte scopeState = set.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack enterScope = singletonScope.enterScope();
                    try {
                        instance = VideoPlayerSessionManagerMethodAutoProvider.createInstance(injector.getInjector());
                    } finally {
                        singletonScope.exitScope(enterScope);
                    }
                } finally {
                    set.exitScope(scopeState);
                }
            }
            videoPlayerSessionManager = instance;
        }
        return videoPlayerSessionManager;
    }
}
