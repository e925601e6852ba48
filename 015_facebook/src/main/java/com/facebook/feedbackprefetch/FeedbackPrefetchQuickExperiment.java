/*
 * Turns quick-experiment parameters into a feedback-prefetch config and caches the controller's
 * answer. getConfig() returns the cached config and loads it at most once under a lock, while
 * loadConfig() asks the controller again and replaces the cache. getConfig(parameters) is the
 * QuickExperiment entry point and only parses. Devices below the memory threshold or outside the
 * core rule get the default config; otherwise each key is read with a fallback. getInstance keeps
 * one static instance per application injector.
 */
package com.facebook.feedbackprefetch;

import com.facebook.inject.InjectorLike;
import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.device.resourcemonitor.ResourceManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedbackPrefetchQuickExperiment implements QuickExperiment<FeedbackPrefetchQuickExperiment$Config> {
  private final QuickExperimentController quickExperimentController;
  private final ResourceManager resourceManager;
  /**
   * Guards loading and storing of cachedConfig; it is separate from the class monitor that
   * getInstance uses.
   */
  private final Object lock = new Object();

  /**
   * Null until the first load; volatile so that the unlocked read in getConfig() sees a config
   * stored under the lock by loadConfig().
   */
  private volatile FeedbackPrefetchQuickExperiment$Config cachedConfig;

  /**
   * Parses only; nothing is cached here, because only loadConfig() stores a result.
   */
  @Override
  public FeedbackPrefetchQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return parseConfig(parameters);
  }

  private static FeedbackPrefetchQuickExperiment sInstance;
  private static InjectorLike sInstanceInjector;

  /**
   * The one instance of the application injector (a singleton).
   */
  public static FeedbackPrefetchQuickExperiment getInstance(InjectorLike injector) {
    // Resolved outside the lock; the check below compares injectors by identity.
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (FeedbackPrefetchQuickExperiment.class) {
      // A different application injector gets a fresh instance built from its own bindings, while
      // the same injector reuses the stored one.
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new FeedbackPrefetchQuickExperiment(
          applicationInjector.getInstance(QuickExperimentController.class),
          applicationInjector.getInstance(ResourceManager.class));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  @Inject
  public FeedbackPrefetchQuickExperiment(
      QuickExperimentController quickExperimentController,
      ResourceManager resourceManager) {
    this.quickExperimentController = quickExperimentController;
    this.resourceManager = resourceManager;
  }

  public FeedbackPrefetchQuickExperiment$Config getConfig() {
    // Double-checked: the volatile field is read once without locking, and only a null result
    // takes the lock and rechecks, so concurrent first callers trigger a single load.
    FeedbackPrefetchQuickExperiment$Config result = cachedConfig;
    if (result == null) {
      synchronized (lock) {
        if (cachedConfig == null) {
          // loadConfig() locks the same monitor again, which is allowed because Java monitors are
          // reentrant.
          loadConfig();
        }
        result = cachedConfig;
      }
    }
    return result;
  }

  /**
   * Always queries the controller and replaces the cache, so a direct call refreshes what later
   * getConfig() calls return.
   */
  public FeedbackPrefetchQuickExperiment$Config loadConfig() {
    synchronized (lock) {
      cachedConfig = quickExperimentController.getConfig(this);
      return cachedConfig;
    }
  }

  public FeedbackPrefetchQuickExperiment$Config parseConfig(QuickExperimentParameters parameters) {
    // Devices that don't qualify get the default config.
    if (!isEnabledForDevice(parameters)) {
      return FeedbackPrefetchQuickExperiment$Config.defaultConfig();
    }

    // Missing keys fall back to the defaultConfig values, and the last three always take them; the
    // staleness_threshold fallback 1000*60*2 equals 120000, the 2*60*1000 used there.
    FeedbackPrefetchQuickExperiment$Config config = new FeedbackPrefetchQuickExperiment$Config(
        parameters.getInt("prefetch_category", 0),
        parameters.getInt("story_batch_size", Integer.MAX_VALUE),
        parameters.getInt("comment_prefetch_limit", 10),
        parameters.getLong("staleness_threshold", 1000L * 60 * 2),
        parameters.getInt("viewport_buffer_size", 5),
        parameters.getInt("stories_to_fetch_on_load", 10),
        parameters.getBoolean("during_user_interaction", false),
        parameters.getBoolean("prefetch_pages", true),
        parameters.getLong("freshness_threshold", 0L),
        parameters.getBoolean("prefetch_high_likelihood_only", false),
        -1L,
        false,
        false);
    return config;
  }

  private boolean isEnabledForDevice(QuickExperimentParameters parameters)
  {
    // With the fallback of 0, any reported total memory passes; with a threshold of 1024 and a
    // total of 512 the device is rejected, and parseConfig returns the default.
    int minimumMemory = parameters.getInt("enable_for_devices_with_at_least_this_memory", 0);
    boolean isMemoryQualified = resourceManager.getTotalMemory() >= minimumMemory;
    // Memory is checked first, so the core rule is looked up only for devices that pass it.
    if (isMemoryQualified) {
      FeedbackPrefetchQuickExperiment$EnableForCores enableForCores =
          FeedbackPrefetchQuickExperiment$EnableForCores.fromValue(
              parameters.getString("enable_for_devices_with_these_cores", null));
      return enableForCores.isEnabledOnThisDevice();
    } else {
      return false;
    }
  }
}
