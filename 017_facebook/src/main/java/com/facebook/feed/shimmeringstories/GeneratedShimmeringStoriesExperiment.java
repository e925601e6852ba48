/*
 * Describes the shimmering stories quick experiment: its name, and how a config object is built
 * from the parameters the experiment framework supplies. Each getConfig call builds a new config
 * from those parameters and keeps nothing, and caching is left to
 * AutoQECacheForShimmeringStoryModule. The class holds no state. getInstance creates one shared
 * instance inside the singleton scope, and getLazy hands out a provider-backed Lazy so the
 * instance can be resolved later.
 */
package com.facebook.feed.shimmeringstories;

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
public class GeneratedShimmeringStoriesExperiment implements QuickExperiment<GeneratedShimmeringStoriesExperiment$Config> {
    private static volatile GeneratedShimmeringStoriesExperiment instance;

    /**
     * Returns a fresh config object on every call, typed as Object. The cache casts it back to the
     * config type after asking the controller for it.
     */
    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return createConfig(quickExperimentParameters);
    }

    @Inject
    public GeneratedShimmeringStoriesExperiment() {
    }

    private static GeneratedShimmeringStoriesExperiment createInstance() {
        return new GeneratedShimmeringStoriesExperiment();
    }

    private static GeneratedShimmeringStoriesExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        return new GeneratedShimmeringStoriesExperiment$Config(quickExperimentParameters, (byte) 0);
    }

    public final String getExperimentName() {
        return "android_shimmering_stories_05_07";
    }

    public static GeneratedShimmeringStoriesExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (GeneratedShimmeringStoriesExperiment.class) {
                if (instance == null && injectorLike != null) {
                    // The singleton is built inside the singleton scope
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScopes = scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = GeneratedShimmeringStoriesExperiment.createInstance();
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.exitScope(previousScopes);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * No instance is built here. The returned Lazy resolves it on its first get, which the cache
     * performs inside getConfig.
     */
    public static Lazy<GeneratedShimmeringStoriesExperiment> getLazy(InjectorLike injectorLike) {
        return new Provider_GeneratedShimmeringStoriesExperiment__com_facebook_feed_shimmeringstories_GeneratedShimmeringStoriesExperiment__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
