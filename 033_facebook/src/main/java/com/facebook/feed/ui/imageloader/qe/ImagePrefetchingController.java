/*
 * Decides how many images to prefetch in four tiers, using a quick-experiment config and a device
 * condition check that picks the default counts or the condition counts. The config is fetched
 * lazily on first use. At that point exposure is logged and the experiment's group name is added
 * as a startup performance annotation. The config is then reused until the memory cache observer,
 * registered in the constructor, clears it on a refresh or an invalidation. loadConfig and
 * clearConfig both synchronize on the instance, so a reload and a clear never interleave.
 */
package com.facebook.feed.ui.imageloader.qe;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCacheImpl;
import com.facebook.device.DeviceConditionHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.perf.StartupPerfLogger;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ImagePrefetchingController {
    private final QuickExperimentController quickExperimentController;
    private final ImagePrefetchingQuickExperiment quickExperiment;
    private final QuickExperimentMemoryCache memoryCache;
    private final DeviceConditionHelper deviceConditionHelper;
    /**
     * Keeps the controller's reference to the observer object that the constructor registers with
     * the memory cache.
     */
    private final QuickExperimentMemoryCache.QuickExperimentMemoryCacheObserver observer;

    // should always be accessed through loadConfig
    private ImagePrefetchingConfig config;

    private final StartupPerfLogger perfLogger;

    private static ImagePrefetchingController instance;

    private static ImagePrefetchingController createInstance(InjectorLike injector) {
        return new ImagePrefetchingController(
                injector.getInstance(QuickExperimentController.class),
                
                        ImagePrefetchingQuickExperiment.getInstance(injector),
                (QuickExperimentMemoryCache) QuickExperimentMemoryCacheImpl.getInstance(injector),
                DeviceConditionHelper.getInstance(injector),
                StartupPerfLogger.getInstance(injector));
    }

    /**
     * Builds the shared controller once under the class lock, inside the singleton scope set and
     * the SingletonScope thread stack, and unwinds both in finally blocks. If there is no instance
     * yet and the injector is null, it returns null.
     */
    public static ImagePrefetchingController getInstance(@Nullable InjectorLike injector) {
        synchronized (ImagePrefetchingController.class) {
            if (instance == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte scopeType = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack stack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injector.getInjector());
                    } finally {
                        singletonScope.exitScope(stack);
                    }
                } finally {
                    scopeSet.exitScope(scopeType);
                }
            }
        }
        return instance;
    }

    @Inject
    public ImagePrefetchingController(
            QuickExperimentController quickExperimentController,
            ImagePrefetchingQuickExperiment quickExperiment,
            QuickExperimentMemoryCache memoryCache,
            DeviceConditionHelper deviceConditionHelper,
            StartupPerfLogger perfLogger) {
        this.quickExperimentController = quickExperimentController;
        this.quickExperiment = quickExperiment;
        this.memoryCache = memoryCache;
        this.deviceConditionHelper = deviceConditionHelper;
        this.perfLogger = perfLogger;

        // Registration happens inside the constructor, so a cache callback can arrive before
        // construction returns. Such a callback only sets config to null, which loadConfig already
        // treats as not loaded.
        this.observer = createObserver();
        this.memoryCache.registerObserver(this.observer);
    }

    private QuickExperimentMemoryCache.QuickExperimentMemoryCacheObserver createObserver() {
        return new QuickExperimentMemoryCache.QuickExperimentMemoryCacheObserver() {
            @Override
            public void onCacheRefreshed() {
                // Refresh and invalidation both drop the cached config, so the next
                // getCurrentValues reads fresh parameters and logs exposure again.
                clearConfig();
            }

            @Override
            public void onCacheInvalidated() {
                clearConfig();
            }
        };
    }

    /**
     * Holds the four tier counts after scaling; each field is six times the value passed to the
     * constructor.
     */
    public static class CurrentImagePrefetchingValues {
        public final int primaryCount;
        public final int secondaryCount;
        public final int tertiaryCount;
        public final int quaternaryCount;

        CurrentImagePrefetchingValues(
                int primaryCount,
                int secondaryCount,
                int tertiaryCount,
                int quaternaryCount) {
            // Each input is multiplied by 6, so a config count of 2 becomes 12 and 0 stays 0.
            // Inputs above Integer.MAX_VALUE / 6 wrap around as int overflow.
            this.primaryCount = primaryCount * 6;
            this.secondaryCount = secondaryCount * 6;
            this.tertiaryCount = tertiaryCount * 6;
            this.quaternaryCount = quaternaryCount * 6;
        }
    }

    /**
     * Get prefetching values based on current device settings.
     */
    public CurrentImagePrefetchingValues getCurrentValues() {
        // Reading through loadConfig means the first call also triggers exposure logging and the
        // perf annotation.
        ImagePrefetchingConfig config = loadConfig();
        int primaryCount = config.defaultPrimaryCount;
        int secondaryCount = config.defaultSecondaryCount;
        int tertiaryCount = config.defaultTertiaryCount;
        int quaternaryCount = config.defaultQuaternaryCount;
        // When the check returns true, all four condition counts replace all four defaults, and
        // the two sets are never mixed. For example, defaults 3,2,1,0 and condition counts 1,1,0,0
        // give 6,6,0,0 when the check passes and 18,12,6,0 when it does not.
        if (deviceConditionHelper.checkDeviceCondition(false)) {
            primaryCount = config.conditionPrimaryCount;
            secondaryCount = config.conditionSecondaryCount;
            tertiaryCount = config.conditionTertiaryCount;
            quaternaryCount = config.conditionQuaternaryCount;
        }
        return new CurrentImagePrefetchingValues(
                primaryCount,
                secondaryCount,
                tertiaryCount,
                quaternaryCount);
    }

    /**
     * Drops the locally cached config so that it is reloaded on next access.
     */
    final synchronized void clearConfig() {
        // Locks the same monitor as loadConfig, so a clear cannot fall between the null check and
        // the assignment there.
        config = null;
    }

    /**
     * Lazily loads the experiment config and caches it.
     */
    private synchronized ImagePrefetchingConfig loadConfig() {
        // Exposure and the annotation are recorded only when the config is actually loaded. That
        // happens on the first call and again after each clearConfig.
        if (config  == null) {
            config = quickExperimentController.getConfig(quickExperiment);
            quickExperimentController.logExposure(quickExperiment);
            perfLogger.addAnnotation(
                    "image_prefetching_experiment",
                    quickExperimentController.getExperimentInfo(quickExperiment).getGroupName());
        }
        return config;
    }
}
