/*
 * Builds the image-decode ListeningExecutorService by passing the pool from
 * ThreadPoolExecutor_SharedThreadPoolMethodAutoProvider and a lazy DefaultThreadWorkLogger to
 * ExecutorsModule.provideImageDecodeExecutor. getInstance caches one result per process, built
 * under the class lock inside the singleton scope, while get and provide call the module on each
 * request without touching that cache.
 */
package com.facebook.common.executors;

import com.facebook.backgroundtasks.stats.DefaultThreadWorkLogger;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.ThreadPoolExecutor;

import javax.annotation.Nullable;

public final class ListeningExecutorService_ImageDecodeExecutorServiceMethodAutoProvider extends AbstractProvider<ListeningExecutorService> {
    /**
     * Null until getInstance succeeds with a non-null injector; guarded by the class lock.
     */
    private static ListeningExecutorService INSTANCE;

    @Override
    public ListeningExecutorService get() {
        return provide();
    }

    private static ListeningExecutorService createInstance(InjectorLike injector) {
        // The shared pool is resolved immediately through its provider, and the logger is left
        // lazy.
        return ExecutorsModule.provideImageDecodeExecutor(ThreadPoolExecutor_SharedThreadPoolMethodAutoProvider.getInstance(injector), (Lazy) DefaultThreadWorkLogger.getLazy(injector));
    }

    public ListeningExecutorService provide() {
        // The same inputs, resolved through this provider rather than an injector argument.
        return ExecutorsModule.provideImageDecodeExecutor(ThreadPoolExecutor_SharedThreadPoolMethodAutoProvider.getInstance(this), (Lazy) DefaultThreadWorkLogger.getLazy(this));
    }

    /**
     * Returns null when the cache is empty and the injector is null. If the module call throws,
     * INSTANCE stays null, both scopes are unwound, and the next call retries.
     */
    public static ListeningExecutorService getInstance(@Nullable InjectorLike injector) {
        ListeningExecutorService listeningExecutorService;
        synchronized (ListeningExecutorService_ImageDecodeExecutorServiceMethodAutoProvider.class) {
            if (INSTANCE == null) {
                if (injector != null) {
                    // Build the singleton inside the singleton scope and restore the scope state afterwards
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedState = scopeSet.getScope();
                    try {
                        SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                        InjectorThreadStack enterScope = singletonScope.enterScope();
                        try {
                            INSTANCE = createInstance(injector.getInjector());
                        } finally {
                            singletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopeSet.exitScope(savedState);
                    }
                }
            }
            listeningExecutorService = INSTANCE;
        }
        return listeningExecutorService;
    }

}
