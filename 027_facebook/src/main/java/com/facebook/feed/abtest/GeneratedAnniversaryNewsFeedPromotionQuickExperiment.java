/*
 * Names the experiment goodwill_anniversary_campaign_promotion and turns the controller's
 * parameters into a typed Config. getConfig creates a new Config on each call, so memoizing is
 * left to the cache class. getInstance builds one process-wide instance inside the singleton
 * scope, and getLazy gives a deferred provider that the cache stores.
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
public class GeneratedAnniversaryNewsFeedPromotionQuickExperiment implements QuickExperiment<GeneratedAnniversaryNewsFeedPromotionQuickExperiment$Config> {
    /**
     * Volatile so the unsynchronized check in getInstance sees a fully built instance.
     */
    private static volatile GeneratedAnniversaryNewsFeedPromotionQuickExperiment instance;

    /**
     * Returns a fresh Config on every call, typed as Object; nothing is cached here.
     */
    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return buildConfig(quickExperimentParameters);
    }

    @Inject
    public GeneratedAnniversaryNewsFeedPromotionQuickExperiment() {
    }

    private static GeneratedAnniversaryNewsFeedPromotionQuickExperiment createInstance() {
        return new GeneratedAnniversaryNewsFeedPromotionQuickExperiment();
    }

    /**
     * Wraps the given parameters without copying or reading them.
     */
    private static GeneratedAnniversaryNewsFeedPromotionQuickExperiment$Config buildConfig(QuickExperimentParameters quickExperimentParameters) {
        return new GeneratedAnniversaryNewsFeedPromotionQuickExperiment$Config(quickExperimentParameters, (byte) 0);
    }

    /**
     * Must stay equal to the name registered for this class in the specification set.
     */
    public final String getExperimentName() {
        return "goodwill_anniversary_campaign_promotion";
    }

    /**
     * Returns null if nothing is built yet and injector is null; otherwise builds the instance
     * once under the class lock.
     */
    public static GeneratedAnniversaryNewsFeedPromotionQuickExperiment getInstance(@Nullable InjectorLike injector) {
        if (instance == null) {
            synchronized (GeneratedAnniversaryNewsFeedPromotionQuickExperiment.class) {
                if (instance == null && injector != null) {
                    // The singleton is built inside the singleton scope; the scope state is restored afterwards.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previous = scopeSet.getScope();
                    InjectorThreadStack stack;
                    try {
                        stack = injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            // The result is discarded, because the instance is built with no
                            // dependencies.
                            injector.getApplicationInjector();
                            GeneratedAnniversaryNewsFeedPromotionQuickExperiment experiment = createInstance();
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
     * Returns a new provider bound to the injector on each call; the experiment is resolved only
     * when the provider is asked for it.
     */
    public static Lazy<GeneratedAnniversaryNewsFeedPromotionQuickExperiment> getLazy(InjectorLike injector) {
        return new Provider_GeneratedAnniversaryNewsFeedPromotionQuickExperiment__com_facebook_feed_abtest_GeneratedAnniversaryNewsFeedPromotionQuickExperiment__INJECTED_BY_TemplateInjector(injector);
    }
}
