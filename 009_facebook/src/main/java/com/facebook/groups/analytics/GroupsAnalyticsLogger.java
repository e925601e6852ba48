/*
 * Lazily creates one shared GroupsAnalyticsLogger wrapping an InteractionLogger, using
 * double-checked locking on a volatile field. While the instance is built, the singleton scope is
 * entered so dependencies come from the application injector. Nested finally blocks then exit that
 * scope and restore the caller's previous scope, even if construction throws.
 */
package com.facebook.groups.analytics;

import com.facebook.analytics.InteractionLogger;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GroupsAnalyticsLogger {
    private final InteractionLogger interactionLogger;
    private static volatile GroupsAnalyticsLogger instance;

    @Inject
    public GroupsAnalyticsLogger( final InteractionLogger interactionLogger) {
        super();
        this.interactionLogger = interactionLogger;
    }

    /**
     * With a null injector and no instance yet, this returns null without creating one. Once an
     * instance exists, the injector argument is ignored.
     */
    public static GroupsAnalyticsLogger getInstance(@Nullable final InjectorLike injector) {
        if (GroupsAnalyticsLogger.instance == null) {
            synchronized (GroupsAnalyticsLogger.class) {
                if (GroupsAnalyticsLogger.instance == null && injector != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // The current scope byte is saved first so the outer finally can restore it
                    // whatever the singleton scope entry changed.
                    final byte savedState = scopeSet.getScope();
                    try {
                        InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            GroupsAnalyticsLogger.instance = createInstance(injector.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(injectorThreadStack);
                        }
                    } finally {
                        scopeSet.exitScope(savedState);
                    }
                }
            }
        }
        return GroupsAnalyticsLogger.instance;
    }

    /**
     * Resolves the InteractionLogger through the given injector, which getInstance passes as the
     * application injector.
     */
    private static GroupsAnalyticsLogger createInstance( final InjectorLike injector) {
        return new GroupsAnalyticsLogger(InteractionLogger.getInstance(injector));
    }
}
