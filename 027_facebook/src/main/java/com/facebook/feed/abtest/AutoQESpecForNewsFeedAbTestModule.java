/*
 * Holds the static list of the eight news-feed experiment specifications, each pairing an
 * experiment name with its experiment class and a false flag, and returns it through
 * getSpecifications. The same eight typed config getters are offered here, but each one only
 * forwards to the cache singleton, so memoizing and clearing happen there. getInstance builds this
 * holder once and obtains the cache through the cache's own getInstance.
 */
package com.facebook.feed.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AutoQESpecForNewsFeedAbTestModule implements QuickExperimentSpecificationHolder {
    /**
     * Volatile for the same double-checked publication that the cache class uses.
     */
    private static volatile AutoQESpecForNewsFeedAbTestModule instance;
    /**
     * Every config getter forwards to this cache, so repeated calls return the cache's memoized
     * objects.
     */
    private final AutoQECacheForNewsFeedAbTestModule cache;
    /**
     * Each entry's name matches the getExperimentName value of its class for the classes whose
     * code is listed here, such as edge_to_edge_feed for GeneratedFeedEdgeToEdgeQuickExperiment;
     * all eight entries use a false flag.
     */
    private static final ImmutableSet<QuickExperimentSpecification> SPECIFICATIONS = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("android_disable_story_invalid_experiment").setExperimentClass(GeneratedDisableStoryInvalidationQuickExperiment.class).setFlag(false).build(), QuickExperimentSpecification.newBuilder().setName("android_news_feed_prefetch_experiment_v2").setExperimentClass(GeneratedNewsfeedPrefetchQuickExperiment.class).setFlag(false).build(), QuickExperimentSpecification.newBuilder().setName("android_placeholder_story_experiment").setExperimentClass(GeneratedPlaceholderStoryExperiment.class).setFlag(false).build(), QuickExperimentSpecification.newBuilder().setName("android_smarter_gap_fetch_experiment").setExperimentClass(GeneratedSmarterGapFetchExperiment.class).setFlag(false).build(), QuickExperimentSpecification.newBuilder().setName("edge_to_edge_feed").setExperimentClass(GeneratedFeedEdgeToEdgeQuickExperiment.class).setFlag(false).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_feed_story_refresher").setExperimentClass(GeneratedFeedStoryRefresherExperiment.class).setFlag(false).build(), QuickExperimentSpecification.newBuilder().setName("fbandroid_newsfeed_head_pruning").setExperimentClass(GeneratedNewsFeedHeadPruningExperiment.class).setFlag(false).build(), QuickExperimentSpecification.newBuilder().setName("goodwill_anniversary_campaign_promotion").setExperimentClass(GeneratedAnniversaryNewsFeedPromotionQuickExperiment.class).setFlag(false).build());

    /**
     * Gets the cache through its getInstance with a non-null application injector, so the cache is
     * built first if it does not yet exist.
     */
    private static AutoQESpecForNewsFeedAbTestModule createInstance(InjectorLike injector) {
        return new AutoQESpecForNewsFeedAbTestModule(AutoQECacheForNewsFeedAbTestModule.getInstance(injector));
    }

    @Inject
    public AutoQESpecForNewsFeedAbTestModule(AutoQECacheForNewsFeedAbTestModule autoQECacheForNewsFeedAbTestModule) {
        this.cache = autoQECacheForNewsFeedAbTestModule;
    }

    /**
     * Pure delegation; this class stores no config of its own.
     */
    public final GeneratedDisableStoryInvalidationQuickExperiment$Config getDisableStoryInvalidationConfig() {
        return this.cache.getDisableStoryInvalidationConfig();
    }

    public final GeneratedNewsfeedPrefetchQuickExperiment$Config getNewsfeedPrefetchConfig() {
        return this.cache.getNewsfeedPrefetchConfig();
    }

    public final GeneratedPlaceholderStoryExperiment$Config getPlaceholderStoryConfig() {
        return this.cache.getPlaceholderStoryConfig();
    }

    public final GeneratedSmarterGapFetchExperiment$Config getSmarterGapFetchConfig() {
        return this.cache.getSmarterGapFetchConfig();
    }

    /**
     * Same singleton construction as the cache: it returns null when nothing is built yet and
     * injector is null, and it restores the scope even if construction throws.
     */
    public static AutoQESpecForNewsFeedAbTestModule getInstance(@Nullable InjectorLike injector) {
        if (instance == null) {
            synchronized (AutoQESpecForNewsFeedAbTestModule.class) {
                if (instance == null && injector != null) {
                    // The singleton is built inside the singleton scope; the scope state is restored afterwards.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previous = scopeSet.getScope();
                    InjectorThreadStack stack;
                    try {
                        stack = injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = AutoQESpecForNewsFeedAbTestModule.createInstance(injector.getApplicationInjector());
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

    public final GeneratedFeedEdgeToEdgeQuickExperiment$Config getFeedEdgeToEdgeConfig() {
        return this.cache.getFeedEdgeToEdgeConfig();
    }

    public final GeneratedFeedStoryRefresherExperiment$Config getFeedStoryRefresherConfig() {
        return this.cache.getFeedStoryRefresherConfig();
    }

    public final GeneratedNewsFeedHeadPruningExperiment$Config getNewsFeedHeadPruningConfig() {
        return this.cache.getNewsFeedHeadPruningConfig();
    }

    public final GeneratedAnniversaryNewsFeedPromotionQuickExperiment$Config getAnniversaryNewsFeedPromotionConfig() {
        return this.cache.getAnniversaryNewsFeedPromotionConfig();
    }

    /**
     * Returns the one static immutable set, so every caller gets the same object.
     */
    public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
        return SPECIFICATIONS;
    }
}
