/*
 * Builds the default ListeningExecutorService by handing the pool from
 * ThreadPoolExecutor_SharedThreadPoolMethodAutoProvider and a lazy DefaultThreadWorkLogger to
 * ExecutorsModule.provideDefaultExecutorService. getInstance caches one result per process,
 * building it under the class lock inside the singleton scope. get and provide call the module
 * again on every request and never touch that cache. getLazy hands out a handle object instead of
 * an executor.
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

public final class ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider extends AbstractProvider<ListeningExecutorService> {
    /**
     * Cached result of getInstance; null until a call with a non-null injector succeeds.
     */
    private static ListeningExecutorService INSTANCE;

    @Override
    public ListeningExecutorService get() {
        return provide();
    }

    private static ListeningExecutorService createInstance(InjectorLike injector) {
        // The shared pool is resolved right away through its provider's getInstance, while the
        // logger is passed only as a lazy handle and is not resolved here.
        return ExecutorsModule.provideDefaultExecutorService(ThreadPoolExecutor_SharedThreadPoolMethodAutoProvider.getInstance(injector), (Lazy) DefaultThreadWorkLogger.getLazy(injector));
    }

    public ListeningExecutorService provide() {
        // Same arguments as createInstance, but resolved through this provider instead of an
        // injector argument.
        return ExecutorsModule.provideDefaultExecutorService(ThreadPoolExecutor_SharedThreadPoolMethodAutoProvider.getInstance(this), (Lazy) DefaultThreadWorkLogger.getLazy(this));
    }

    /**
     * Returns null when nothing is cached and the injector is null; if building fails, INSTANCE
     * stays null and the scopes are restored in reverse order of entry.
     */
    public static ListeningExecutorService getInstance(@Nullable InjectorLike injector) {
        ListeningExecutorService listeningExecutorService;
        synchronized (ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.class) {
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

    public static Lazy<ListeningExecutorService> getLazy(InjectorLike injector) {
        // Builds a handle from the injector with the flag true, the same form getLazy uses in the
        // UI executor provider.
        return new Provider_ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider__com_google_common_util_concurrent_ListeningExecutorService__com_facebook_common_executors_DefaultExecutorService__INJECTED_BY_TemplateInjector(injector, true);
    }
}
