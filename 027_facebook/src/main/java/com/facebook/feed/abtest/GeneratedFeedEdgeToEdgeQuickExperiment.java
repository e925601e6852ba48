/*
 * Names the experiment edge_to_edge_feed and wraps the controller's parameters in the Config that
 * exposes the feed and snowflake switches. getConfig returns a new Config per call, and the cache
 * class memoizes it. getInstance builds one instance in the singleton scope, and getLazy supplies
 * the deferred provider the cache stores.
 */
package com.facebook.feed.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GeneratedFeedEdgeToEdgeQuickExperiment implements QuickExperiment<GeneratedFeedEdgeToEdgeQuickExperiment$Config> {
    /**
     * Volatile for the unsynchronized null check in getInstance.
     */
    private static volatile GeneratedFeedEdgeToEdgeQuickExperiment instance;

    /**
     * No caching: each call yields a new Config over the given parameters.
     */
    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return buildConfig(quickExperimentParameters);
    }

    @Inject
    public GeneratedFeedEdgeToEdgeQuickExperiment() {
    }

    private static GeneratedFeedEdgeToEdgeQuickExperiment createInstance() {
        return new GeneratedFeedEdgeToEdgeQuickExperiment();
    }

    /**
     * Uses the Config's package-visible constructor, whose byte argument is discarded.
     */
    private static GeneratedFeedEdgeToEdgeQuickExperiment$Config buildConfig(QuickExperimentParameters quickExperimentParameters) {
        return new GeneratedFeedEdgeToEdgeQuickExperiment$Config(quickExperimentParameters, (byte) 0);
    }

    /**
     * Must match the edge_to_edge_feed entry in the specification set.
     */
    public final String getExperimentName() {
        return "edge_to_edge_feed";
    }

    /**
     * Yields null if no instance exists and injector is null; otherwise builds once and returns
     * the same object afterwards.
     */
    public static GeneratedFeedEdgeToEdgeQuickExperiment getInstance(@Nullable InjectorLike injector) {
        if (instance == null) {
            synchronized (GeneratedFeedEdgeToEdgeQuickExperiment.class) {
                if (instance == null && injector != null) {
                    // The singleton is built inside the singleton scope; the scope state is restored afterwards.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previous = scopeSet.getScope();
                    InjectorThreadStack stack;
                    try {
                        stack = injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            // Result discarded; construction takes no dependencies.
                            injector.getApplicationInjector();
                            GeneratedFeedEdgeToEdgeQuickExperiment experiment = createInstance();
                            instance = experiment;
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.exitScope(previous);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * A new provider per call, bound to the given injector; the experiment is only resolved when
     * the provider is first used.
     */
    public static Lazy<GeneratedFeedEdgeToEdgeQuickExperiment> getLazy(InjectorLike injector) {
        return new Provider_GeneratedFeedEdgeToEdgeQuickExperiment__com_facebook_feed_abtest_GeneratedFeedEdgeToEdgeQuickExperiment__INJECTED_BY_TemplateInjector(injector);
    }
}
