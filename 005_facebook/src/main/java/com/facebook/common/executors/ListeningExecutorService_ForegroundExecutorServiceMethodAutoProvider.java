/*
 * Builds the foreground ListeningExecutorService by passing ProcessorInfoUtil, ThreadPoolFactory
 * and a lazy DefaultThreadWorkLogger to ExecutorsModule.provideForegroundExecutorService.
 * getInstance caches the result once per process, under the class lock and inside the singleton
 * scope. get and provide call the module on each request without using that cache.
 */
package com.facebook.common.executors;

import com.facebook.backgroundtasks.stats.DefaultThreadWorkLogger;
import com.facebook.common.cpu.ProcessorInfoUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.annotation.Nullable;

public final class ListeningExecutorService_ForegroundExecutorServiceMethodAutoProvider extends AbstractProvider<ListeningExecutorService> {
    /**
     * Guarded by the class lock; remains null until getInstance succeeds with a non-null injector.
     */
    private static ListeningExecutorService INSTANCE;

    @Override
    public ListeningExecutorService get() {
        return provide();
    }

    private static ListeningExecutorService createInstance(InjectorLike injector) {
        // ProcessorInfoUtil and ThreadPoolFactory are resolved eagerly through the injector, while
        // the logger stays a lazy handle.
        return ExecutorsModule.provideForegroundExecutorService(ProcessorInfoUtil.getInstance(injector), ThreadPoolFactory.getInstance(injector), (Lazy) DefaultThreadWorkLogger.getLazy(injector));
    }

    public ListeningExecutorService provide() {
        // Resolves the same three inputs through this provider, so each call reaches the module
        // afresh.
        return ExecutorsModule.provideForegroundExecutorService(ProcessorInfoUtil.getInstance(this), ThreadPoolFactory.getInstance(this), (Lazy) DefaultThreadWorkLogger.getLazy(this));
    }

    /**
     * A null injector with an empty cache yields null. An exception from createInstance propagates
     * after both finally blocks run, leaving INSTANCE null so a later call retries.
     */
    public static ListeningExecutorService getInstance(@Nullable InjectorLike injector) {
        ListeningExecutorService listeningExecutorService;
        synchronized (ListeningExecutorService_ForegroundExecutorServiceMethodAutoProvider.class) {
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
