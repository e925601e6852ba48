/*
 * Builds the efficiency config from three experiment keys and keeps one lazily created experiment
 * instance per process. getConfig passes the polling interval in minutes, and the config converts
 * it to milliseconds. getInstance creates the instance once under the class lock inside the
 * injector's singleton scope.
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
public class NotificationsEfficiencyExperiment implements QuickExperiment<NotificationsEfficiencyExperiment$Config> {
    private static NotificationsEfficiencyExperiment instance;
    /**
     * These keys are static but not final, so assigning them elsewhere would change what getConfig
     * reads.
     */
    private static String enabledKey = "enabled";
    private static String pollingTypeKey = "polling_type";
    private static String pollingIntervalKey = "polling_interval_minutes";

    @Inject
    public NotificationsEfficiencyExperiment() {
    }

    public NotificationsEfficiencyExperiment$Config getConfig(QuickExperimentParameters parameters) {
        // Defaults are disabled, polling type 0 and an interval of 2 minutes, which the config
        // stores as 120000 ms.
        return new NotificationsEfficiencyExperiment$Config(parameters.getBoolean(enabledKey, false), parameters.getInt(pollingTypeKey, 0), parameters.getLong(pollingIntervalKey, 2L));
    }

    /**
     * Yields null when nothing exists yet and the injector is null; otherwise it returns the
     * stored instance, whatever injector is passed.
     */
    public static NotificationsEfficiencyExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (NotificationsEfficiencyExperiment.class) {
            if (instance == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.get();
                // Scopes close in reverse order in finally blocks, so a failing creation still
                // restores the thread's scope state.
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

    private static NotificationsEfficiencyExperiment createInstance(InjectorLike injector) {
        return new NotificationsEfficiencyExperiment();
    }
}
