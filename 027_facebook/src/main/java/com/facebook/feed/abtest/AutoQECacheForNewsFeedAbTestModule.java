/*
 * Lazily computes and memoizes one config object for each of eight news-feed experiments, all read
 * through a shared QuickExperimentController. A process-wide instance is built once by getInstance
 * from the application injector, which receives the controller and a Lazy wrapper per experiment,
 * so no experiment object is resolved until its config is first asked for. Each config getter uses
 * double-checked locking on this instance: it prepares the experiment, then asks the controller
 * for its config, and stores the result in a volatile field. clearConfigs nulls all eight fields,
 * so the next call to any getter repeats the prepare-and-fetch step.
 */
package com.facebook.feed.abtest;

import com.facebook.abtest.qe.bootstrap.autoqe.AutoQECache;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A cache of experiment configs.
 */
@Singleton
public class AutoQECacheForNewsFeedAbTestModule implements AutoQECache {
    /**
     * Volatile so that the unsynchronized null check in getInstance sees a fully constructed
     * object once another thread has published it.
     */
    private static volatile AutoQECacheForNewsFeedAbTestModule instance;
    /**
     * Shared by all eight getters; each one calls prepareExperiment and then getConfig on it for
     * its own experiment.
     */
    private final QuickExperimentController quickExperimentController;
    /**
     * Lazy wrappers defer resolving each experiment singleton until its getter first runs, so
     * building the cache does not build the experiments.
     */
    private Lazy<GeneratedDisableStoryInvalidationQuickExperiment> disableStoryInvalidationExperiment;
    private Lazy<GeneratedNewsfeedPrefetchQuickExperiment> newsfeedPrefetchExperiment;
    private Lazy<GeneratedPlaceholderStoryExperiment> placeholderStoryExperiment;
    private Lazy<GeneratedSmarterGapFetchExperiment> smarterGapFetchExperiment;
    private Lazy<GeneratedFeedEdgeToEdgeQuickExperiment> feedEdgeToEdgeExperiment;
    private Lazy<GeneratedFeedStoryRefresherExperiment> feedStoryRefresherExperiment;
    private Lazy<GeneratedNewsFeedHeadPruningExperiment> newsFeedHeadPruningExperiment;
    private Lazy<GeneratedAnniversaryNewsFeedPromotionQuickExperiment> anniversaryNewsFeedPromotionExperiment;
    /**
     * Volatile memoized configs: null means not yet computed or cleared by clearConfigs, and a
     * non-null value is returned without locking.
     */
    private volatile GeneratedDisableStoryInvalidationQuickExperiment$Config disableStoryInvalidationConfig;
    private volatile GeneratedNewsfeedPrefetchQuickExperiment$Config newsfeedPrefetchConfig;
    private volatile GeneratedPlaceholderStoryExperiment$Config placeholderStoryConfig;
    private volatile GeneratedSmarterGapFetchExperiment$Config smarterGapFetchConfig;
    private volatile GeneratedFeedEdgeToEdgeQuickExperiment$Config feedEdgeToEdgeConfig;
    private volatile GeneratedFeedStoryRefresherExperiment$Config feedStoryRefresherConfig;
    private volatile GeneratedNewsFeedHeadPruningExperiment$Config newsFeedHeadPruningConfig;
    private volatile GeneratedAnniversaryNewsFeedPromotionQuickExperiment$Config anniversaryNewsFeedPromotionConfig;

    /**
     * Resolves the controller from the injector and wraps each experiment with its getLazy, which
     * builds none of the experiments here.
     */
    private static AutoQECacheForNewsFeedAbTestModule createInstance(InjectorLike injector) {
        return new AutoQECacheForNewsFeedAbTestModule((QuickExperimentController) QuickExperimentControllerImpl.getInstance(injector), GeneratedDisableStoryInvalidationQuickExperiment.getLazy(injector), GeneratedNewsfeedPrefetchQuickExperiment.getLazy(injector), GeneratedPlaceholderStoryExperiment.getLazy(injector), GeneratedSmarterGapFetchExperiment.getLazy(injector), GeneratedFeedEdgeToEdgeQuickExperiment.getLazy(injector), GeneratedFeedStoryRefresherExperiment.getLazy(injector), GeneratedNewsFeedHeadPruningExperiment.getLazy(injector), GeneratedAnniversaryNewsFeedPromotionQuickExperiment.getLazy(injector));
    }

    /**
     * Returns null if no instance exists yet and injector is null; otherwise builds the instance
     * once under the class lock and returns the same object on every later call.
     */
    public static AutoQECacheForNewsFeedAbTestModule getInstance(@Nullable InjectorLike injector) {
        if (instance == null) {
            synchronized (AutoQECacheForNewsFeedAbTestModule.class) {
                // Re-checked inside the lock because another thread may have built the instance
                // while this one waited.
                if (instance == null && injector != null) {
                    // The singleton is built inside the singleton scope; the scope state is restored afterwards.
                    ScopeSet scopeSet = ScopeSet.get();
                    // Saves the current scope so it can be restored in the outer finally block.
                    byte previous = scopeSet.getScope();
                    InjectorThreadStack stack;
                    try {
                        // The returned stack must be handed back to SingletonScope.exitScope when
                        // construction ends.
                        stack = injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            // Built from the application injector rather than the injector that
                            // was passed in.
                            instance = AutoQECacheForNewsFeedAbTestModule.createInstance(injector.getApplicationInjector());
                        } finally {
                            // Runs even if construction throws; the instance then stays null and
                            // the next call tries again.
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        // Restores the saved scope after the singleton scope has been exited,
                        // whether or not construction succeeded.
                        scopeSet.exitScope(previous);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Only stores its arguments; no experiment is resolved and no config is computed until a
     * getter is called.
     */
    @Inject
    public AutoQECacheForNewsFeedAbTestModule(QuickExperimentController quickExperimentController, Lazy<GeneratedDisableStoryInvalidationQuickExperiment> lazyGeneratedDisableStoryInvalidationQuickExperiment, Lazy<GeneratedNewsfeedPrefetchQuickExperiment> lazyGeneratedNewsfeedPrefetchQuickExperiment, Lazy<GeneratedPlaceholderStoryExperiment> lazyGeneratedPlaceholderStoryExperiment, Lazy<GeneratedSmarterGapFetchExperiment> lazyGeneratedSmarterGapFetchExperiment, Lazy<GeneratedFeedEdgeToEdgeQuickExperiment> lazyGeneratedFeedEdgeToEdgeQuickExperiment, Lazy<GeneratedFeedStoryRefresherExperiment> lazyGeneratedFeedStoryRefresherExperiment, Lazy<GeneratedNewsFeedHeadPruningExperiment> lazyGeneratedNewsFeedHeadPruningExperiment, Lazy<GeneratedAnniversaryNewsFeedPromotionQuickExperiment> lazyGeneratedAnniversaryNewsFeedPromotionQuickExperiment) {
        this.quickExperimentController = quickExperimentController;
        this.disableStoryInvalidationExperiment = lazyGeneratedDisableStoryInvalidationQuickExperiment;
        this.newsfeedPrefetchExperiment = lazyGeneratedNewsfeedPrefetchQuickExperiment;
        this.placeholderStoryExperiment = lazyGeneratedPlaceholderStoryExperiment;
        this.smarterGapFetchExperiment = lazyGeneratedSmarterGapFetchExperiment;
        this.feedEdgeToEdgeExperiment = lazyGeneratedFeedEdgeToEdgeQuickExperiment;
        this.feedStoryRefresherExperiment = lazyGeneratedFeedStoryRefresherExperiment;
        this.newsFeedHeadPruningExperiment = lazyGeneratedNewsFeedHeadPruningExperiment;
        this.anniversaryNewsFeedPromotionExperiment = lazyGeneratedAnniversaryNewsFeedPromotionQuickExperiment;
    }

    /**
     * Fast path reads the volatile field without locking; the slow path locks this instance, which
     * all eight getters share, so one config being computed stalls the others' first computation.
     */
    public final GeneratedDisableStoryInvalidationQuickExperiment$Config getDisableStoryInvalidationConfig() {
        if (this.disableStoryInvalidationConfig == null) {
            synchronized (this) {
                if (this.disableStoryInvalidationConfig == null) {
                    // Prepare runs before getConfig, and every getter keeps that order.
                    this.quickExperimentController.prepareExperiment(this.disableStoryInvalidationExperiment.get());
                    // If the controller returns null, the field stays null and every later call
                    // repeats both controller calls.
                    this.disableStoryInvalidationConfig = this.quickExperimentController.getConfig(this.disableStoryInvalidationExperiment.get());
                }
            }
        }
        return this.disableStoryInvalidationConfig;
    }

    /**
     * Same double-checked prepare-then-fetch pattern as getDisableStoryInvalidationConfig, for the
     * prefetch experiment.
     */
    public final GeneratedNewsfeedPrefetchQuickExperiment$Config getNewsfeedPrefetchConfig() {
        if (this.newsfeedPrefetchConfig == null) {
            synchronized (this) {
                if (this.newsfeedPrefetchConfig == null) {
                    this.quickExperimentController.prepareExperiment(this.newsfeedPrefetchExperiment.get());
                    this.newsfeedPrefetchConfig = this.quickExperimentController.getConfig(this.newsfeedPrefetchExperiment.get());
                }
            }
        }
        return this.newsfeedPrefetchConfig;
    }

    /**
     * Same pattern, for the placeholder story experiment.
     */
    public final GeneratedPlaceholderStoryExperiment$Config getPlaceholderStoryConfig() {
        if (this.placeholderStoryConfig == null) {
            synchronized (this) {
                if (this.placeholderStoryConfig == null) {
                    this.quickExperimentController.prepareExperiment(this.placeholderStoryExperiment.get());
                    this.placeholderStoryConfig = this.quickExperimentController.getConfig(this.placeholderStoryExperiment.get());
                }
            }
        }
        return this.placeholderStoryConfig;
    }

    /**
     * Same pattern, for the smarter gap fetch experiment.
     */
    public final GeneratedSmarterGapFetchExperiment$Config getSmarterGapFetchConfig() {
        if (this.smarterGapFetchConfig == null) {
            synchronized (this) {
                if (this.smarterGapFetchConfig == null) {
                    this.quickExperimentController.prepareExperiment(this.smarterGapFetchExperiment.get());
                    this.smarterGapFetchConfig = this.quickExperimentController.getConfig(this.smarterGapFetchExperiment.get());
                }
            }
        }
        return this.smarterGapFetchConfig;
    }

    /**
     * Same pattern, for the edge-to-edge experiment.
     */
    public final GeneratedFeedEdgeToEdgeQuickExperiment$Config getFeedEdgeToEdgeConfig() {
        if (this.feedEdgeToEdgeConfig == null) {
            synchronized (this) {
                if (this.feedEdgeToEdgeConfig == null) {
                    this.quickExperimentController.prepareExperiment(this.feedEdgeToEdgeExperiment.get());
                    this.feedEdgeToEdgeConfig = this.quickExperimentController.getConfig(this.feedEdgeToEdgeExperiment.get());
                }
            }
        }
        return this.feedEdgeToEdgeConfig;
    }

    /**
     * Same pattern, for the story refresher experiment.
     */
    public final GeneratedFeedStoryRefresherExperiment$Config getFeedStoryRefresherConfig() {
        if (this.feedStoryRefresherConfig == null) {
            synchronized (this) {
                if (this.feedStoryRefresherConfig == null) {
                    this.quickExperimentController.prepareExperiment(this.feedStoryRefresherExperiment.get());
                    this.feedStoryRefresherConfig = this.quickExperimentController.getConfig(this.feedStoryRefresherExperiment.get());
                }
            }
        }
        return this.feedStoryRefresherConfig;
    }

    /**
     * Same pattern, for the head pruning experiment.
     */
    public final GeneratedNewsFeedHeadPruningExperiment$Config getNewsFeedHeadPruningConfig() {
        if (this.newsFeedHeadPruningConfig == null) {
            synchronized (this) {
                if (this.newsFeedHeadPruningConfig == null) {
                    this.quickExperimentController.prepareExperiment(this.newsFeedHeadPruningExperiment.get());
                    this.newsFeedHeadPruningConfig = this.quickExperimentController.getConfig(this.newsFeedHeadPruningExperiment.get());
                }
            }
        }
        return this.newsFeedHeadPruningConfig;
    }

    /**
     * Same pattern, for the anniversary promotion experiment.
     */
    public final GeneratedAnniversaryNewsFeedPromotionQuickExperiment$Config getAnniversaryNewsFeedPromotionConfig() {
        if (this.anniversaryNewsFeedPromotionConfig == null) {
            synchronized (this) {
                if (this.anniversaryNewsFeedPromotionConfig == null) {
                    this.quickExperimentController.prepareExperiment(this.anniversaryNewsFeedPromotionExperiment.get());
                    this.anniversaryNewsFeedPromotionConfig = this.quickExperimentController.getConfig(this.anniversaryNewsFeedPromotionExperiment.get());
                }
            }
        }
        return this.anniversaryNewsFeedPromotionConfig;
    }

    /**
     * Takes no lock and only nulls the fields; the next call to each getter then prepares its
     * experiment and fetches its config again.
     */
    public final void clearConfigs() {
        this.disableStoryInvalidationConfig = null;
        this.newsfeedPrefetchConfig = null;
        this.placeholderStoryConfig = null;
        this.smarterGapFetchConfig = null;
        this.feedEdgeToEdgeConfig = null;
        this.feedStoryRefresherConfig = null;
        this.newsFeedHeadPruningConfig = null;
        this.anniversaryNewsFeedPromotionConfig = null;
    }
}
