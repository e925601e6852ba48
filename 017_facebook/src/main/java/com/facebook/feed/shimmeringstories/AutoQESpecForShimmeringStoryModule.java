/*
 * Registers the shimmering stories experiment specification with the experiment framework and
 * exposes that experiment's config. The static set holds a single specification that names the
 * experiment, points at its class and marks it as not client-side. getConfig delegates to the
 * shared cache singleton, so this class and the cache always return the same cached config.
 * getInstance builds the one instance lazily inside the singleton scope.
 */
package com.facebook.feed.shimmeringstories;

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
public class AutoQESpecForShimmeringStoryModule implements QuickExperimentSpecificationHolder {
    private static volatile com.facebook.feed.shimmeringstories.AutoQESpecForShimmeringStoryModule instance = null;
    /**
     * Built once when the class loads and shared by every caller. The name is the same string that
     * GeneratedShimmeringStoriesExperiment.getExperimentName returns.
     */
    private static final ImmutableSet<QuickExperimentSpecification> SPECIFICATIONS = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("android_shimmering_stories_05_07").setExperimentClass(GeneratedShimmeringStoriesExperiment.class).setClientSide(false).build());
    private final AutoQECacheForShimmeringStoryModule cache;

    private static com.facebook.feed.shimmeringstories.AutoQESpecForShimmeringStoryModule createInstance(InjectorLike injectorLike) {
        // The cache is obtained through its own getInstance with the application injector, so the
        // cache singleton is created first if it does not exist yet.
        return new com.facebook.feed.shimmeringstories.AutoQESpecForShimmeringStoryModule(AutoQECacheForShimmeringStoryModule.getInstance(injectorLike));
    }

    @Inject
    public AutoQESpecForShimmeringStoryModule(AutoQECacheForShimmeringStoryModule autoQECacheForShimmeringStoryModule) {
        this.cache = autoQECacheForShimmeringStoryModule;
    }

    /**
     * No caching happens here. A clearCachedConfig on the cache therefore affects what this method
     * returns next.
     */
    public final GeneratedShimmeringStoriesExperiment$Config getConfig() {
        return this.cache.getConfig();
    }

    public static com.facebook.feed.shimmeringstories.AutoQESpecForShimmeringStoryModule getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (com.facebook.feed.shimmeringstories.AutoQESpecForShimmeringStoryModule.class) {
                // With no instance yet and a null injector, the method builds nothing and returns
                // null.
                if (instance == null && injectorLike != null) {
                    // The singleton is built inside the singleton scope from the application injector
                    ScopeSet scopeSet = ScopeSet.get();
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

    public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
        return SPECIFICATIONS;
    }
}
