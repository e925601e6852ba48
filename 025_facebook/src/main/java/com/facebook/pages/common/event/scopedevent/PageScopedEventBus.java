/*
 * Holds one process-wide event bus for page-scoped events, created lazily on the first request
 * that supplies an injector. Creation happens inside the injector's singleton scope, and the
 * thread's previous scope is restored afterwards.
 */
package com.facebook.pages.common.event.scopedevent;

import com.facebook.content.event.FbEventBus;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PageScopedEventBus extends FbEventBus<PageScopedEventSubscriber, PageScopedEvent> {
    /**
     * Volatile, so a bus published by one thread is seen fully built by threads that read it
     * outside the lock.
     */
    private static volatile PageScopedEventBus instance;

    private static PageScopedEventBus createInstance() {
        return new PageScopedEventBus();
    }

    @Inject
    public PageScopedEventBus() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from building two
     * buses; with no bus yet and a null injector, null is returned.
     */
    public static PageScopedEventBus getInstance(@Nullable InjectorLike injector) {
        if (instance == null) {
            synchronized (PageScopedEventBus.class) {
                if (instance == null && injector != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.getScope();
                    try {
                        // The singleton is created inside the injector's singleton scope.
                        InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            injector.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        // Restores the scope saved before entry even when creation throws, so the
                        // thread's scope state is left as it was found.
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return instance;
    }
}
