/*
 * Turns experiment parameters into the auto-update config and keeps one lazily created experiment
 * instance per process. getConfig reads a single string key, and getInstance builds the instance
 * once under the class lock inside the injector's singleton scope.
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
public class NotificationAutoUpdateExperiment implements QuickExperiment<NotificationAutoUpdateExperiment$Config> {
    private static NotificationAutoUpdateExperiment instance;

    private static NotificationAutoUpdateExperiment createInstance(InjectorLike injector) {
        return new NotificationAutoUpdateExperiment();
    }

    @Inject
    public NotificationAutoUpdateExperiment() {
    }

    public NotificationAutoUpdateExperiment$Config getConfig(QuickExperimentParameters parameters) {
        // Without a value the mode is "off", so isAutoUpdateEnabled reports false.
        return new NotificationAutoUpdateExperiment$Config(parameters.getString("notification_auto_update_type", "off"));
    }

    /**
     * A null injector before first creation yields null; after creation every call returns the
     * stored instance.
     */
    public static NotificationAutoUpdateExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (NotificationAutoUpdateExperiment.class) {
            if (instance == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.get();
                // Both scopes are left in reverse order in finally blocks, restoring the thread's
                // scope state if creation throws.
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        // createInstance ignores the injector and just calls the constructor.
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
