/*
 * Keeps one process-wide wrapper around an AnalyticsLogger, built lazily through the injector.
 * getInstance creates it under a class lock on the first call that passes a non-null injector. It
 * enters the singleton scope around creation and restores the thread's previous scope afterwards.
 * Later calls return the cached object and ignore their argument.
 */
package com.facebook.growth.logging;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FriendFinderAnalyticsLogger {
    private static FriendFinderAnalyticsLogger instance;
    private final AnalyticsLogger analyticsLogger;

    private static FriendFinderAnalyticsLogger createInstance(InjectorLike injectorLike) {
        return new FriendFinderAnalyticsLogger((AnalyticsLogger) DefaultAnalyticsLogger.getInstance(injectorLike));
    }

    @Inject
    public FriendFinderAnalyticsLogger(AnalyticsLogger analyticsLogger) {
        this.analyticsLogger = analyticsLogger;
    }

    public static FriendFinderAnalyticsLogger getInstance(@Nullable InjectorLike injectorLikeProvider) {
        synchronized (FriendFinderAnalyticsLogger.class) {
            // If the injector is null before the first creation, null is returned. Once the
            // instance exists, every caller gets that same object, whatever it passes, null
            // included.
            if (instance == null && injectorLikeProvider != null) {
                ScopeSet scopeSet = ScopeSet.get();
                // The previous scope byte is saved so the outer finally can restore it even when
                // creation throws.
                byte previousScope = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = injectorLikeProvider.getInstance(SingletonScope.class);
                    InjectorThreadStack enterScope = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLikeProvider.getScopeAwareInjector());
                    } finally {
                        singletonScope.exitScope(enterScope);
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
        }
        return instance;
    }
}
