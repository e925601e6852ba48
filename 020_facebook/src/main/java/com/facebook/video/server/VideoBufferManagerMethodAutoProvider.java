/*
 * Supplies VideoBufferManager instances to the injection framework. get and provideInstance build
 * a new manager on each call through VideoServerModule, passing a config provider resolved against
 * this provider. getInstance instead keeps one shared manager in a static field, created lazily
 * under the class lock.
 */
package com.facebook.video.server;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.video.abtest.Config_VideoBufferManagerConfigMethodAutoProvider;

import javax.annotation.Nullable;

public final class VideoBufferManagerMethodAutoProvider extends AbstractProvider<VideoBufferManager> {
    private static VideoBufferManager instance = null;

    @Override
    public VideoBufferManager get() {
        return provideInstance();
    }

    private static VideoBufferManager createInstance(InjectorLike injector) {
        return VideoServerModule.provideVideoBufferManager(Config_VideoBufferManagerConfigMethodAutoProvider.getProvider(injector));
    }

    public VideoBufferManager provideInstance() {
        return VideoServerModule.provideVideoBufferManager(Config_VideoBufferManagerConfigMethodAutoProvider.getProvider(this));
    }

    /**
     * Returns null if no instance exists yet and injector is null. Creation runs inside the
     * ScopeSet singleton scope and the injector's SingletonScope. The nested finally blocks exit
     * both in reverse order even when creation throws, and instance then stays null so a later
     * call can retry.
     */
    public static VideoBufferManager getInstance(@Nullable InjectorLike injector) {
        VideoBufferManager videoBufferManager;
        synchronized (VideoBufferManagerMethodAutoProvider.class) {
            if (instance == null && injector != null) {
                ScopeSet set = ScopeSet.get();
                byte scopeState = set.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack enterScope = singletonScope.enterScope();
                    try {
                        instance = VideoBufferManagerMethodAutoProvider.createInstance(injector.getInjector());
                    } finally {
                        singletonScope.exitScope(enterScope);
                    }
                } finally {
                    set.exitScope(scopeState);
                }
            }
            videoBufferManager = instance;
        }
        return videoBufferManager;
    }
}
