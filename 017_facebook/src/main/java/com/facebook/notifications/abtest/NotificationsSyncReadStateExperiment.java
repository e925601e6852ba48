/*
 * Supplies the "android_notifications_read_state" experiment: getConfig reads the "sync_on_seen"
 * and "sync_on_read" booleans into a new config on each call. The class keeps one shared instance,
 * made lazily by getInstance under the injector's singleton scope and published through a volatile
 * static field.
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
public class NotificationsSyncReadStateExperiment implements QuickExperiment<NotificationsSyncReadStateExperiment$Config> {
    /**
     * Volatile so the unlocked null check in getInstance sees a completely constructed object.
     */
    private static volatile NotificationsSyncReadStateExperiment instance;

    // Lazily creates the instance inside the injector's singleton scope.
    public static NotificationsSyncReadStateExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (NotificationsSyncReadStateExperiment.class) {
                // The second check under the class lock stops two threads from both creating
                // instances; without an injector no instance is made, and null can be returned.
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
                            // In finally so the singleton scope is exited even when construction
                            // throws, before the saved scope state is restored.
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
    public NotificationsSyncReadStateExperiment() {
    }

    private static NotificationsSyncReadStateExperiment createInstance() {
        return new NotificationsSyncReadStateExperiment();
    }

    private static NotificationsSyncReadStateExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        // Both flags default to false when their parameter is absent, so empty parameters give
        // (false, false), and sync_on_seen=true alone gives (true, false).
        return new NotificationsSyncReadStateExperiment$Config(quickExperimentParameters.getBoolean("sync_on_seen", false), quickExperimentParameters.getBoolean("sync_on_read", false));
    }

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return createConfig(quickExperimentParameters);
    }

    public final String getName() {
        return "android_notifications_read_state";
    }
}
