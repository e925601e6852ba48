/*
 * Reads the system-tray aggregation experiment into its config and keeps one lazily created
 * experiment instance. getConfig reads three keys, and getInstance creates the instance once under
 * the class lock while the injector's singleton scope is active.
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
public class SystemTrayAggregationExperiment implements QuickExperiment<SystemTrayAggregationExperiment$Config> {
    private static SystemTrayAggregationExperiment instance;

    @Inject
    public SystemTrayAggregationExperiment() {
    }

    public SystemTrayAggregationExperiment$Config getConfig(QuickExperimentParameters parameters) {
        // Defaults are aggregation type 0, big view off and interrupt on, passed to the config
        // constructor in that order.
        return new SystemTrayAggregationExperiment$Config(parameters.getInt("aggregation_type", 0), parameters.getBoolean("big_view_enabled", false), parameters.getBoolean("interrupt", true));
    }

    /**
     * Returns null when no instance exists and the injector is null; later calls get the stored
     * instance for any injector.
     */
    public static SystemTrayAggregationExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (SystemTrayAggregationExperiment.class) {
            if (instance == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.get();
                // Nested finally blocks exit both scopes in reverse order, restoring the thread's
                // scope state even when creation throws.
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

    private static SystemTrayAggregationExperiment createInstance(InjectorLike injector) {
        return new SystemTrayAggregationExperiment();
    }
}
