/*
 * Supplies the "android_notifications_sync_march" experiment, whose config carries an enabled flag
 * and two sync intervals read from the experiment parameters. One shared instance is made lazily
 * by getInstance under the injector's singleton scope, and getConfig builds a new config on every
 * call.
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
public class NotificationsSyncExperiment implements QuickExperiment<NotificationsSyncExperiment$Config> {
    /**
     * Volatile because getInstance reads it outside the lock before the double-checked creation.
     */
    private static volatile NotificationsSyncExperiment instance;

    private static NotificationsSyncExperiment createInstance() {
        return new NotificationsSyncExperiment();
    }

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return createConfig(quickExperimentParameters);
    }

    @Inject
    public NotificationsSyncExperiment() {
    }

    // Lazily creates the instance inside the injector's singleton scope.
    public static NotificationsSyncExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (NotificationsSyncExperiment.class) {
                // Rechecked under the lock; a null injector leaves the field unset, so the method
                // can return null.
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

    /**
     * Each parameter falls back to a default when absent: enabled is false,
     * mqtt_sync_interval_in_seconds is 30 and ptr_sync_interval_in_seconds is 0. For example,
     * parameters holding only enabled=true give a config of (true, 30, 0).
     */
    private static NotificationsSyncExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        return new NotificationsSyncExperiment$Config(quickExperimentParameters.getBoolean("enabled", false), quickExperimentParameters.getLong("mqtt_sync_interval_in_seconds", 30L), quickExperimentParameters.getLong("ptr_sync_interval_in_seconds", 0L));
    }

    /**
     * Equals the name under which the specification holder registers this class.
     */
    public final String getName() {
        return "android_notifications_sync_march";
    }
}
