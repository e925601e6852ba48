/*
 * Maps experiment parameters to the beeper notification config and keeps a single lazily created
 * experiment instance. getConfig reads two string keys, and getInstance creates the instance once
 * under the class lock while the injector's singleton scope is entered.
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
public class NotificationBeeperExperiment implements QuickExperiment<NotificationBeeperExperiment$Config> {
    private static NotificationBeeperExperiment instance;

    private static NotificationBeeperExperiment createInstance(InjectorLike injector) {
        return new NotificationBeeperExperiment();
    }

    @Inject
    public NotificationBeeperExperiment() {
    }

    public NotificationBeeperExperiment$Config getConfig(QuickExperimentParameters parameters) {
        // Defaults are type "none" and tab "notification", so with no values isPushType is false
        // and isNotificationIntentTab is true.
        return new NotificationBeeperExperiment$Config(parameters.getString("beeper_notification_type", "none"), parameters.getString("beeper_intent_tab_type", "notification"));
    }

    /**
     * Returns null if nothing was created yet and the injector is null; a created instance is
     * returned for any injector.
     */
    public static NotificationBeeperExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (NotificationBeeperExperiment.class) {
            if (instance == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.get();
                // The scope set and singleton scope are exited in reverse order in finally blocks,
                // so a throwing constructor still leaves the thread's scopes as they were.
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injector.getScopeAwareInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
        }
        return instance;
    }
}
