/*
 * Supplies four image prefetching values, picked by whether the device has a fast connection, from
 * an experiment config that is loaded lazily and cached. Loading the config also tracks exposure
 * and records the experiment group for startup performance logging. An observer registered on the
 * experiment memory cache clears the cached config when that cache is invalidated or refreshed, so
 * the next call reloads it. Loading and clearing both hold this object's lock, so they never
 * interleave.
 */
package com.facebook.feed.ui.imageloader.qe;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCacheImpl;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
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
    /**
     * Volatile so that the first check in getInstance, made without the lock, sees a fully built
     * controller.
     */
    private static volatile ImagePrefetchingController instance = null;
    private final QuickExperimentController quickExperimentController;
    private final ImagePrefetchingQuickExperiment quickExperiment;
    private final QuickExperimentMemoryCache quickExperimentMemoryCache;
    private final QuickExperimentMemoryCache.QuickExperimentMemoryCacheObserver memoryCacheObserver;
    private final DeviceConditionHelper deviceConditionHelper;
    private final StartupPerfLogger startupPerfLogger;
    /**
     * Null until the first load and again after each cache change; guarded by this object's lock.
     */
    private ImagePrefetchingConfig config;

    private static ImagePrefetchingController createInstance(InjectorLike injectorLike) {
        return new ImagePrefetchingController(QuickExperimentControllerImpl.getInstance(injectorLike), ImagePrefetchingQuickExperiment.newInstance(), QuickExperimentMemoryCacheImpl.getInstance(injectorLike), DeviceConditionHelper.getInstance(injectorLike), StartupPerfLogger.getInstance(injectorLike));
    }

    /**
     * With a null injector and no instance yet, returns null without building one.
     */
    public static ImagePrefetchingController getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (ImagePrefetchingController.class) {
                if (instance == null) {
                    if (injectorLike != null) {
                        // Build the singleton inside the singleton scope, then restore the previous scope state.
                        ScopeSet scopeSet = ScopeSet.get();
                        byte previousScope = scopeSet.enterSingletonScope();
                        try {
                            // Scopes are exited in reverse order of entry, even when construction
                            // throws.
                            InjectorThreadStack threadStack = ((SingletonScope) injectorLike.getInstance(SingletonScope.class)).enterScope();
                            try {
                                instance = ImagePrefetchingController.createInstance(injectorLike.getApplicationInjector());
                            } finally {
                                SingletonScope.exitScope(threadStack);
                            }
                        } finally {
                            scopeSet.exitScope(previousScope);
                        }
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public ImagePrefetchingController(QuickExperimentController quickExperimentController, ImagePrefetchingQuickExperiment imagePrefetchingQuickExperiment, QuickExperimentMemoryCache quickExperimentMemoryCache, DeviceConditionHelper deviceConditionHelper, StartupPerfLogger startupPerfLogger) {
        this.quickExperimentController = quickExperimentController;
        this.quickExperiment = imagePrefetchingQuickExperiment;
        this.quickExperimentMemoryCache = quickExperimentMemoryCache;
        this.deviceConditionHelper = deviceConditionHelper;
        this.startupPerfLogger = startupPerfLogger;
        this.memoryCacheObserver = createMemoryCacheObserver();
        // From here on, every invalidation or refresh of the cache clears the cached config.
        this.quickExperimentMemoryCache.registerObserver(this.memoryCacheObserver);
    }

    private QuickExperimentMemoryCache.QuickExperimentMemoryCacheObserver createMemoryCacheObserver() {
        return new ImagePrefetchingController$1(this);
    }

    public final ImagePrefetchingController$CurrentImagePrefetchingValues getCurrentValues() {
        // Reading through a local reference keeps all four values from one config, even if
        // clearConfig runs on another thread in the meantime.
        ImagePrefetchingConfig currentConfig = loadConfig();
        int slowFirstValue = currentConfig.slowFirstValue;
        int slowSecondValue = currentConfig.slowSecondValue;
        boolean fastConnection = this.deviceConditionHelper.isFastConnection(false);
        // A fast connection picks the four fast fields, otherwise the four slow ones. For example,
        // on a slow link the result holds slowFirstValue through slowFourthValue.
        return fastConnection ? new ImagePrefetchingController$CurrentImagePrefetchingValues(currentConfig.fastFirstValue, currentConfig.fastSecondValue, currentConfig.fastThirdValue, currentConfig.fastFourthValue, (byte) 0) : new ImagePrefetchingController$CurrentImagePrefetchingValues(slowFirstValue, slowSecondValue, currentConfig.slowThirdValue, currentConfig.slowFourthValue, (byte) 0);
    }

    /**
     * Called by the cache observer; it only drops the reference, and the next loadConfig does the
     * reload.
     */
    final synchronized void clearConfig() {
        this.config = null;
    }

    private synchronized ImagePrefetchingConfig loadConfig() {
        // Exposure is tracked and the group recorded only when the config is actually fetched, so
        // once per cache change rather than on every getCurrentValues call.
        if (this.config == null) {
            this.config = (ImagePrefetchingConfig) this.quickExperimentController.getConfig(this.quickExperiment);
            this.quickExperimentController.trackExposure(this.quickExperiment);
            this.startupPerfLogger.recordExperiment("fb4a_image_prefetching_experiment", this.quickExperimentController.getExperimentInfo(this.quickExperiment).getGroupName());
        }
        return this.config;
    }
}
