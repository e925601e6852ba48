/*
 * Supplies image prefetching limits from a quick experiment config, choosing the Wi-Fi or the
 * cellular set by the current connection. The config is loaded lazily and cached in a field; each
 * load also logs an exposure and annotates the startup perf log. An observer registered in the
 * constructor clears the cached config whenever the experiment memory cache changes, so the next
 * getCurrentValues reloads it and logs exposure again. One shared instance is either injected or
 * built lazily by getInstance.
 */
package com.facebook.feed.ui.imageloader.qe;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache.QuickExperimentMemoryCacheObserver;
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

/**
 * A wrapper around the quick experiment for image prefetching parameters.
 */
@Singleton
public class ImagePrefetchingController {

  /**
   * Volatile so the unlocked first null check in getInstance sees an instance fully published by
   * another thread.
   */
  private static volatile ImagePrefetchingController INSTANCE;

  private final QuickExperimentController quickExperimentController;
  private final ImagePrefetchingQuickExperiment quickExperiment;
  private final QuickExperimentMemoryCache memoryCache;
  private final DeviceConditionHelper deviceConditionHelper;
  private final StartupPerfLogger perfLogger;
  private final QuickExperimentMemoryCacheObserver memoryCacheObserver;

  /**
   * Null until the first loadConfig and again after each clearConfig; written only inside
   * synchronized methods.
   */
  private ImagePrefetchingConfig config;

  public static ImagePrefetchingController getInstance(@Nullable InjectorLike injector) {
    try {
      if (INSTANCE == null) {
        synchronized (ImagePrefetchingController.class) {
          if (INSTANCE == null && injector != null) {
            ScopeSet ss = ScopeSet.get();
            byte ssInitialState = ss.getScope();
            try {
              SingletonScope scope = injector.getInstance(SingletonScope.class);
              InjectorThreadStack stack = scope.enterScope();
              try {
                INSTANCE = createInstance(injector.getScopeAwareInjector());
              } finally {
                SingletonScope.exitScope(stack);
              }
            } finally {
              ss.exitScope(ssInitialState);
            }
          }
        }
      }
      return INSTANCE;
    } finally {
    }
  }

  private static ImagePrefetchingController createInstance(InjectorLike injector) {
    return new ImagePrefetchingController(QuickExperimentControllerImpl.getInstance(injector),
        ImagePrefetchingQuickExperiment.getInstance(),
        QuickExperimentMemoryCacheImpl.getInstance(injector),
        DeviceConditionHelper.getInstance(injector),
        StartupPerfLogger.getInstance(injector));
  }

  @Inject
  public ImagePrefetchingController(QuickExperimentController quickExperimentController,
      ImagePrefetchingQuickExperiment quickExperiment,
      QuickExperimentMemoryCache memoryCache,
      DeviceConditionHelper deviceConditionHelper,
      StartupPerfLogger perfLogger) {
    this.quickExperimentController = quickExperimentController;
    this.quickExperiment = quickExperiment;
    this.memoryCache = memoryCache;
    this.deviceConditionHelper = deviceConditionHelper;
    this.perfLogger = perfLogger;

    // From here on, each change reported by the memory cache drops the cached config.
    memoryCacheObserver = createMemoryCacheObserver();
    this.memoryCache.registerObserver(memoryCacheObserver);
  }

  private QuickExperimentMemoryCacheObserver createMemoryCacheObserver() {
    return new QuickExperimentMemoryCacheObserver() {
      @Override
      public void onCacheChanged() {
        clearConfig();
      }
    };
  }

  /**
   * Loads or reuses the config, then picks fields by connection: on Wi-Fi the result carries
   * wifiMaxCount, wifiMaxBytes, wifiSecondaryCount and wifiSecondaryBytes, otherwise the four cell
   * fields. The connection is checked on every call, so a network change takes effect without a
   * reload.
   */
  public final CurrentImagePrefetchingValues getCurrentValues() {
    ImagePrefetchingConfig imagePrefetchingConfig = loadConfig();
    int maxCount = imagePrefetchingConfig.cellMaxCount;
    int maxBytes = imagePrefetchingConfig.cellMaxBytes;
    return deviceConditionHelper.isConnectedOnWifi(false) ?
        new CurrentImagePrefetchingValues(imagePrefetchingConfig.wifiMaxCount,
            imagePrefetchingConfig.wifiMaxBytes,
            imagePrefetchingConfig.wifiSecondaryCount,
            imagePrefetchingConfig.wifiSecondaryBytes) :
        new CurrentImagePrefetchingValues(maxCount,
            maxBytes,
            imagePrefetchingConfig.cellSecondaryCount,
            imagePrefetchingConfig.cellSecondaryBytes);
  }

  /**
   * Synchronized with loadConfig, so a concurrent load either finishes first and is then cleared,
   * or runs after and fetches a fresh config.
   */
  final synchronized void clearConfig() {
    config = null;
  }

  /**
   * Exposure logging and the perf annotation run only when the config is actually fetched, which
   * is once per cache change rather than once per call.
   */
  private synchronized ImagePrefetchingConfig loadConfig() {
    if (config == null) {
      // Get the config from the QuickExperiment.
      config = quickExperimentController.getConfig(quickExperiment);

      quickExperimentController.logExposure(quickExperiment);

      // Record the QuickExperiment's info with the startup perf logger.
      perfLogger.addAnnotation("fb4a_image_prefetching_experiment",
          quickExperimentController.getExperimentInfo(quickExperiment).getSummary());
    }

    return config;
  }

  /**
   * Immutable snapshot of the four limits for one connection type; its constructor is private, so
   * only the controller builds it.
   */
  public static class CurrentImagePrefetchingValues {
    public final int maxCount;
    public final int maxBytes;
    public final int secondaryCount;
    public final int secondaryBytes;

    private CurrentImagePrefetchingValues(int maxCount,
                                          int maxBytes,
                                          int secondaryCount,
                                          int secondaryBytes) {
      this.maxCount = maxCount;
      this.maxBytes = maxBytes;
      this.secondaryCount = secondaryCount;
      this.secondaryBytes = secondaryBytes;
    }
  }
}
