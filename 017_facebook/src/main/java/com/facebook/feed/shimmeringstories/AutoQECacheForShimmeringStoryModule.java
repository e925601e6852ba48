/*
 * Lazily loads and caches the config of the shimmering stories quick experiment so that every
 * reader shares one copy. getInstance builds a single process-wide instance inside the singleton
 * scope, using the application injector. On its first call, getConfig asks the controller to
 * prepare the experiment and then fetch its config, and stores the result. clearCachedConfig drops
 * the stored config, so the next getConfig repeats both controller calls. The experiment object
 * comes through a Lazy, so it is resolved only when a config is first needed.
 */
package com.facebook.feed.shimmeringstories;

import com.facebook.abtest.qe.bootstrap.autoqe.AutoQECache;
import com.facebook.abtest.qe.bootstrap.framework.BaseQuickExperiment;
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

@Singleton
public class AutoQECacheForShimmeringStoryModule implements AutoQECache {
    private static volatile com.facebook.feed.shimmeringstories.AutoQECacheForShimmeringStoryModule instance = null;
    /**
     * Null means the config has not been loaded yet. The field is volatile so the unlocked read in
     * getConfig sees a fully published value.
     */
    private volatile GeneratedShimmeringStoriesExperiment$Config config;
    private final QuickExperimentController quickExperimentController;
    private Lazy<GeneratedShimmeringStoriesExperiment> experimentLazy;

    private static com.facebook.feed.shimmeringstories.AutoQECacheForShimmeringStoryModule createInstance(InjectorLike injectorLike) {
        return new com.facebook.feed.shimmeringstories.AutoQECacheForShimmeringStoryModule(QuickExperimentControllerImpl.getInstance(injectorLike), GeneratedShimmeringStoriesExperiment.getLazy(injectorLike));
    }

    @Inject
    public AutoQECacheForShimmeringStoryModule(QuickExperimentController quickExperimentController, Lazy<GeneratedShimmeringStoriesExperiment> lazy) {
        this.quickExperimentController = quickExperimentController;
        this.experimentLazy = lazy;
    }

    public final GeneratedShimmeringStoriesExperiment$Config getConfig() {
        // Double-checked locking: the common path reads without the lock, and the second check
        // inside the lock stops two racing threads from both preparing and fetching.
        if (this.config == null) {
            synchronized (this) {
                if (this.config == null) {
                    // prepareExperiment is called on the controller before getConfig, and both
                    // calls receive the same experiment object from the Lazy.
                    this.quickExperimentController.prepareExperiment((BaseQuickExperiment) this.experimentLazy.get());
                    this.config = (GeneratedShimmeringStoriesExperiment$Config) this.quickExperimentController.getConfig((BaseQuickExperiment) this.experimentLazy.get());
                }
            }
        }
        return this.config;
    }

    public static com.facebook.feed.shimmeringstories.AutoQECacheForShimmeringStoryModule getInstance(@Nullable InjectorLike injectorLike) {
        // If no instance exists yet and injectorLike is null, nothing is built and null is
        // returned.
        if (instance == null) {
            synchronized (com.facebook.feed.shimmeringstories.AutoQECacheForShimmeringStoryModule.class) {
                if (instance == null && injectorLike != null) {
                    // The singleton is built inside the singleton scope from the application injector
                    ScopeSet scopeSet = ScopeSet.get();
                    // The previous scope bits are saved and restored in the finally block, so the
                    // scope state is put back even when construction throws.
                    byte previousScopes = scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createInstance(injectorLike.getApplicationInjector());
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
     * The next getConfig call prepares the experiment and fetches the config again. Threads that
     * already hold the old config object keep it.
     */
    public final void clearCachedConfig() {
        this.config = null;
    }
}
