/*
 * Supplies the PartialFileCache bound under the VideoCache annotation to the injection framework.
 * provide() and providePartialFileCache() fetch it through the provider's own annotated lookup on
 * each call. getInstance instead builds it once through the application injector and keeps it in a
 * static field for every later caller.
 */
package com.facebook.video.server;

import android.content.Context;

import com.facebook.common.file.FileUtil;
import com.facebook.common.file.StatFsHelper;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.media.cache.PartialFileCache;

import javax.annotation.Nullable;

public final class PartialFileCache_VideoCacheMethodAutoProvider extends AbstractProvider<PartialFileCache> {
    /**
     * Shared by all callers of getInstance. It stays null until a creation returns a non-null
     * cache, so a null result or a thrown exception means the next call tries again.
     */
    private static PartialFileCache cachedInstance = null;

    @Override
    public Object provide() {
        return providePartialFileCache();
    }

    private static PartialFileCache createPartialFileCache(InjectorLike injector) {
        return injector.getInstanceWithAnnotation(PartialFileCache.class, VideoCache.class);
    }

    public PartialFileCache providePartialFileCache() {
        return getInstanceWithAnnotation(PartialFileCache.class, VideoCache.class);
    }

    // Creates the cache once, inside the singleton scope, and keeps it.
    public static PartialFileCache getInstance(@Nullable InjectorLike injector) {
        PartialFileCache result;
        // Locking on the class means concurrent first calls produce a single instance. With a null
        // injector and nothing cached yet, null is returned.
        synchronized (PartialFileCache_VideoCacheMethodAutoProvider.class) {
            if (cachedInstance == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte b = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    // The nested try blocks leave the two scopes in reverse order of entry, even
                    // when creation throws.
                    InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
                    try {
                        cachedInstance = createPartialFileCache(injector.getApplicationInjector());
                    } finally {
                        SingletonScope.exitScope(injectorThreadStack);
                    }
                } finally {
                    scopeSet.exitScope(b);
                }
            }
            result = cachedInstance;
        }
        return result;
    }
}
