/*
 * Provides the single event bus that rating-section code posts to and subscribes on, typed to
 * rating-section subscribers and events. The shown class adds no behaviour to FbEventBus;
 * getInstance creates the bus once, on the first call with a non-null injector, and returns null
 * before that.
 */
package com.facebook.ratingsection.event;

import com.facebook.content.event.FbEventBus;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RatingSectionEventBus extends FbEventBus<RatingSectionEventSubscriber, RatingSectionEvent> {
    /**
     * Volatile so the unlocked first check in getInstance never sees a half-built bus.
     */
    private static volatile RatingSectionEventBus instance;

    private static RatingSectionEventBus createInstance() {
        return new RatingSectionEventBus();
    }

    @Inject
    public RatingSectionEventBus() {
    }

    // Lazily creates the singleton inside the singleton scope.
    public static RatingSectionEventBus getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (RatingSectionEventBus.class) {
                // Checked again under the lock so two threads racing on the first call create only
                // one bus; with a null injector nothing is created.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return instance;
    }
}
