/*
 * Builds a ListeningExecutorService through ExecutorsModule.provideImageFetchExecutor, feeding it
 * the pool from ThreadPoolExecutor_SharedThreadPoolMethodAutoProvider and a lazy
 * DefaultThreadWorkLogger. getInstance caches one result per process, built once under the class
 * lock inside the singleton scope. get and provide call the module anew on each request and leave
 * that cache alone.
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

public final class ListeningExecutorService_ImageNetworkRequestExecutorMethodAutoProvider extends AbstractProvider<ListeningExecutorService> {
    /**
     * Written only inside getInstance under the class lock; null until a build succeeds.
     */
    private static ListeningExecutorService INSTANCE;

    @Override
    public ListeningExecutorService get() {
        return provide();
    }

    private static ListeningExecutorService createInstance(InjectorLike injector) {
        // The shared pool is resolved eagerly through its provider's getInstance, and the logger
        // is passed as an unresolved lazy handle.
        return ExecutorsModule.provideImageFetchExecutor(ThreadPoolExecutor_SharedThreadPoolMethodAutoProvider.getInstance(injector), (Lazy) DefaultThreadWorkLogger.getLazy(injector));
    }

    public ListeningExecutorService provide() {
        // Same inputs, resolved through this provider instead of an injector argument.
        return ExecutorsModule.provideImageFetchExecutor(ThreadPoolExecutor_SharedThreadPoolMethodAutoProvider.getInstance(this), (Lazy) DefaultThreadWorkLogger.getLazy(this));
    }

    /**
     * Yields null for a null injector with nothing cached. A thrown exception leaves INSTANCE null
     * after the singleton scope is exited and the saved scope state is restored.
     */
    public static ListeningExecutorService getInstance(@Nullable InjectorLike injector) {
        ListeningExecutorService listeningExecutorService;
        synchronized (ListeningExecutorService_ImageNetworkRequestExecutorMethodAutoProvider.class) {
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
