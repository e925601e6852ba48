/*
 * Supplies the executor from ExecutorsModule.provideUiExecutorService to dependency injection in
 * several forms. getInstance caches one instance per process, get and provide call the module on
 * every request, and getProvider and getLazy return handle objects. getInstance builds its
 * instance at most once while holding the class lock, inside the singleton scope, and restores the
 * previous scope state before it returns.
 */
package com.facebook.common.executors;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Provider;

public final class FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider extends AbstractProvider<FbListeningScheduledExecutorService> {
    /**
     * Cached result of getInstance, read and written only while holding the class lock; it stays
     * null until a call with a non-null injector builds it.
     */
    private static FbListeningScheduledExecutorService INSTANCE;

    @Override
    public FbListeningScheduledExecutorService get() {
        // Delegates to provide, so this path neither reads nor fills INSTANCE.
        return provide();
    }

    private static FbListeningScheduledExecutorService createInstance(InjectorLike injector) {
        // The injector argument is ignored; the executor comes from the module alone.
        return ExecutorsModule.provideUiExecutorService();
    }

    public FbListeningScheduledExecutorService provide() {
        return ExecutorsModule.provideUiExecutorService();
    }

    /**
     * Returns null if nothing is cached yet and the injector is null. If createInstance throws,
     * INSTANCE stays null so the next call tries again, and the two finally blocks still exit the
     * singleton scope first and then restore the saved scope state.
     */
    public static FbListeningScheduledExecutorService getInstance(@Nullable InjectorLike injector) {
        FbListeningScheduledExecutorService fbListeningScheduledExecutorService;
        synchronized (FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.class) {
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
            fbListeningScheduledExecutorService = INSTANCE;
        }
        return fbListeningScheduledExecutorService;
    }

    public static Provider<FbListeningScheduledExecutorService> getProvider(InjectorLike injector) {
        // getProvider and getLazy build the same handle type from the injector and differ only in
        // the boolean flag, false here and true in getLazy.
        return new Provider_FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider__com_facebook_common_executors_FbListeningScheduledExecutorService__com_facebook_common_executors_ForUiThread__INJECTED_BY_TemplateInjector(injector, false);
    }

    public static Lazy<FbListeningScheduledExecutorService> getLazy(InjectorLike injector) {
        return new Provider_FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider__com_facebook_common_executors_FbListeningScheduledExecutorService__com_facebook_common_executors_ForUiThread__INJECTED_BY_TemplateInjector(injector, true);
    }
}
