/*
 * Names the experiment android_disable_story_invalid_experiment and wraps the controller's
 * parameters in a typed Config. getConfig builds a new Config on each call, leaving memoization to
 * the cache class. getInstance creates a single instance inside the singleton scope, and getLazy
 * supplies the deferred provider that the cache holds.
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
public class GeneratedDisableStoryInvalidationQuickExperiment implements QuickExperiment<GeneratedDisableStoryInvalidationQuickExperiment$Config> {
    /**
     * Volatile for the double-checked read in getInstance.
     */
    private static volatile GeneratedDisableStoryInvalidationQuickExperiment instance;

    /**
     * Builds a new Config per call; the cache class is what keeps it from being rebuilt.
     */
    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return buildConfig(quickExperimentParameters);
    }

    @Inject
    public GeneratedDisableStoryInvalidationQuickExperiment() {
    }

    private static GeneratedDisableStoryInvalidationQuickExperiment createInstance() {
        return new GeneratedDisableStoryInvalidationQuickExperiment();
    }

    /**
     * Only wraps the parameters; no values are read until the Config's accessors are called.
     */
    private static GeneratedDisableStoryInvalidationQuickExperiment$Config buildConfig(QuickExperimentParameters quickExperimentParameters) {
        return new GeneratedDisableStoryInvalidationQuickExperiment$Config(quickExperimentParameters, (byte) 0);
    }

    /**
     * Matches the name registered for this class in the specification set; changing one without
     * the other breaks the pairing.
     */
    public final String getExperimentName() {
        return "android_disable_story_invalid_experiment";
    }

    /**
     * Returns null when no instance exists and injector is null; the lock and re-check ensure only
     * one instance is created.
     */
    public static GeneratedDisableStoryInvalidationQuickExperiment getInstance(@Nullable InjectorLike injector) {
        if (instance == null) {
            synchronized (GeneratedDisableStoryInvalidationQuickExperiment.class) {
                if (instance == null && injector != null) {
                    // The singleton is built inside the singleton scope; the scope state is restored afterwards.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previous = scopeSet.getScope();
                    InjectorThreadStack stack;
                    try {
                        stack = injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            // The value is unused; the experiment needs nothing from the injector.
                            injector.getApplicationInjector();
                            GeneratedDisableStoryInvalidationQuickExperiment experiment = createInstance();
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
     * Creates a new provider on every call; resolution waits until it is first asked for the
     * experiment.
     */
    public static Lazy<GeneratedDisableStoryInvalidationQuickExperiment> getLazy(InjectorLike injector) {
        return new Provider_GeneratedDisableStoryInvalidationQuickExperiment__com_facebook_feed_abtest_GeneratedDisableStoryInvalidationQuickExperiment__INJECTED_BY_TemplateInjector(injector);
    }
}
