/*
 * Supplies the "notification_story_preload" experiment: getConfig reads the boolean "preload"
 * parameter and wraps it in a new config object. A single instance is created lazily by
 * getInstance inside the injector's singleton scope, then shared through a volatile static field.
 */
package com.facebook.notifications.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NotificationsStoryPreloadExperiment implements QuickExperiment<NotificationsStoryPreloadExperiment$Config> {
    /**
     * Volatile so that a thread seeing a non-null value also sees a fully built object, which the
     * unlocked first check in getInstance relies on.
     */
    private static volatile NotificationsStoryPreloadExperiment instance;

    // Lazily creates the instance inside the injector's singleton scope.
    public static NotificationsStoryPreloadExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (NotificationsStoryPreloadExperiment.class) {
                // Checked again under the lock so two racing callers create only one instance;
                // with a null injector nothing is created, and the method returns whatever is
                // stored, which is null on first use.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedState = scopeSet.getScope();
                    try {
                        SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                        InjectorThreadStack stack = singletonScope.enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            // Runs in finally so the singleton scope is left even if creation
                            // throws; it is exited before the outer scope state is restored, the
                            // reverse of the entry order.
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.exitScope(savedState);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public NotificationsStoryPreloadExperiment() {
    }

    private static NotificationsStoryPreloadExperiment createInstance() {
        return new NotificationsStoryPreloadExperiment();
    }

    private static NotificationsStoryPreloadExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        boolean preload;
        // A missing "preload" counts as false; the branch yields the same value the call returned.
        if (quickExperimentParameters.getBoolean("preload", false)) {
            preload = true;
        } else {
            preload = false;
        }
        return new NotificationsStoryPreloadExperiment$Config(preload, (byte) 0);
    }

    public final String getName() {
        return "notification_story_preload";
    }

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return createConfig(quickExperimentParameters);
    }
}
