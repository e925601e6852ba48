/*
 * Builds the ListeningExecutorService returned by
 * ExecutorsModule.provideGraphQLNetworkRequestExecutor from the pool given by
 * ThreadPoolExecutor_SharedThreadPoolMethodAutoProvider and a lazy DefaultThreadWorkLogger. The
 * default, image-decode and image-fetch providers draw on that same pool provider. getInstance
 * keeps one result per process, built once under the class lock inside the singleton scope. get
 * and provide skip that cache, and getLazy returns a handle object.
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

public final class ListeningExecutorService_GraphQLNetworkRequestExecutorMethodAutoProvider extends AbstractProvider<ListeningExecutorService> {
    /**
     * Process-wide cache, written only inside getInstance while holding the class lock.
     */
    private static ListeningExecutorService INSTANCE;

    @Override
    public ListeningExecutorService get() {
        return provide();
    }

    private static ListeningExecutorService createInstance(InjectorLike injector) {
        // The pool is fetched now through its provider's getInstance; the logger is handed over
        // unresolved as a lazy handle.
        return ExecutorsModule.provideGraphQLNetworkRequestExecutor(ThreadPoolExecutor_SharedThreadPoolMethodAutoProvider.getInstance(injector), (Lazy) DefaultThreadWorkLogger.getLazy(injector));
    }

    public ListeningExecutorService provide() {
        // Uses this provider in place of an injector, so the module is called on every request.
        return ExecutorsModule.provideGraphQLNetworkRequestExecutor(ThreadPoolExecutor_SharedThreadPoolMethodAutoProvider.getInstance(this), (Lazy) DefaultThreadWorkLogger.getLazy(this));
    }

    /**
     * Yields null if the injector is null and nothing is cached. A failed build leaves INSTANCE
     * null and still exits the singleton scope before restoring the saved state.
     */
    public static ListeningExecutorService getInstance(@Nullable InjectorLike injector) {
        ListeningExecutorService listeningExecutorService;
        synchronized (ListeningExecutorService_GraphQLNetworkRequestExecutorMethodAutoProvider.class) {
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
        // Builds a handle from the injector with the flag true.
        return new Provider_ListeningExecutorService_GraphQLNetworkRequestExecutorMethodAutoProvider__com_google_common_util_concurrent_ListeningExecutorService__com_facebook_common_executors_GraphQLNetworkRequestExecutor__INJECTED_BY_TemplateInjector(injector, true);
    }
}
