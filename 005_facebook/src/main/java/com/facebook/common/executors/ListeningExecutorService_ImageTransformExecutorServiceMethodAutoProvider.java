/*
 * Supplies the ListeningExecutorService from ExecutorsModule.provideImageTransformExecutor, fed
 * with the shared ThreadPoolExecutor and a lazily resolved DefaultThreadWorkLogger. getInstance
 * builds it at most once under the class lock, inside the singleton scope, and keeps it in a
 * static field. get and provide bypass that field and ask the module method on every call, with
 * this provider acting as the injector.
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

public final class ListeningExecutorService_ImageTransformExecutorServiceMethodAutoProvider extends AbstractProvider<ListeningExecutorService> {
    /**
     * Cached result of getInstance. It is null until create succeeds with a non-null injector, and
     * after that it is never replaced.
     */
    private static ListeningExecutorService instance;

    @Override
    public Object provide() {
        return get();
    }

    private static ListeningExecutorService create(InjectorLike injector) {
        // Receives the root injector from getInjector, so both dependencies are looked up from
        // there rather than from the caller's injector.
        return ExecutorsModule.provideImageTransformExecutor(ThreadPoolExecutor_SharedThreadPoolMethodAutoProvider.getInstance(injector), (Lazy) DefaultThreadWorkLogger.getLazy(injector));
    }

    public ListeningExecutorService get() {
        return ExecutorsModule.provideImageTransformExecutor(ThreadPoolExecutor_SharedThreadPoolMethodAutoProvider.getInstance(this), (Lazy) DefaultThreadWorkLogger.getLazy(this));
    }

    public static ListeningExecutorService getInstance(@Nullable InjectorLike injector) {
        synchronized (ListeningExecutorService_ImageTransformExecutorServiceMethodAutoProvider.class) {
            if (instance == null) {
                // A null injector only reads the cache, so it returns null if nothing has been
                // built.
                if (injector != null) {
                    // The singleton is built once, inside the singleton scope
                    ScopeSet $previousScopeSet = ScopeSet.get();
                    byte $previousScopeSetMode = $previousScopeSet.getScope();
                    try {
                        SingletonScope $scopeAwareInjector = injector.getInstance(SingletonScope.class);
                        InjectorThreadStack $previousInScopeInstanceThreadStack = $scopeAwareInjector.enterScope();
                        try {
                            // A throwing create leaves instance null for the next call to retry.
                            // The finally blocks restore the thread's scope state either way.
                            instance = create(injector.getInjector());
                        } finally {
                            $scopeAwareInjector.exitScope($previousInScopeInstanceThreadStack);
                        }
                    } finally {
                        $previousScopeSet.exitScope($previousScopeSetMode);
                    }
                }
            }
        }
        return instance;
    }
}
