/*
 * Reads three performance settings from quick-experiment parameters into one config: two booleans,
 * "use_memory_cache" and "fetch_verbs_early", both false when absent, and a "tracking" string that
 * is null when absent. getConfig delegates to parseConfig. getInstance creates a single instance
 * on first use with a non-null injector and caches it statically under the class lock.
 */
package com.facebook.composer.minutiae.abtest;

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
public class MinutiaePerfQuickExperiment implements QuickExperiment<MinutiaePerfQuickExperiment$Config> {
    /**
     * Shared by every caller once created. It is null until an injector is first supplied.
     */
    private static MinutiaePerfQuickExperiment instance;

    private static MinutiaePerfQuickExperiment createInstance(InjectorLike injectorLike) {
        return new MinutiaePerfQuickExperiment();
    }

    public Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return parseConfig(quickExperimentParameters);
    }

    @Inject
    public MinutiaePerfQuickExperiment() {
    }

    public MinutiaePerfQuickExperiment$Config parseConfig(QuickExperimentParameters quickExperimentParameters) {
        // The argument order must match the config constructor: memory cache, early fetch, then
        // tracking. For example, parameters holding only use_memory_cache=true give (true, false,
        // null).
        return new MinutiaePerfQuickExperiment$Config(quickExperimentParameters.getBoolean("use_memory_cache", false), quickExperimentParameters.getBoolean("fetch_verbs_early", false), quickExperimentParameters.getString("tracking", null));
    }

    public static MinutiaePerfQuickExperiment getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (MinutiaePerfQuickExperiment.class) {
            // Creation happens only on the first call that has an injector; calls made earlier
            // with null return null.
            if (instance == null && injectorLike != null) {
                // The instance is created inside the singleton scope; both scopes are restored afterwards.
                ScopeSet scopeSet = ScopeSet.get();
                byte state = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    // The outer finally restores the saved scope even when entering the singleton
                    // scope itself fails.
                    scopeSet.exitScope(state);
                }
            }
        }
        return instance;
    }
}
