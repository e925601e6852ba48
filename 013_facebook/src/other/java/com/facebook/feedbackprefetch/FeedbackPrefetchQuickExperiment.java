/*
 * Turns quick-experiment parameters into a FeedbackPrefetchQuickExperiment$Config and caches the
 * result in a process-wide singleton. getConfig() loads lazily through loadConfig, which hands
 * this experiment to the controller. The parameter-taking getConfig delegates to createConfig,
 * which returns defaultConfig when shouldEnable rejects the device by its memory or core count.
 * The cached config field and the lock are shared by the lazy load and by explicit reloads.
 */
package com.facebook.feedbackprefetch;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.device.resourcemonitor.ResourceManager;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedbackPrefetchQuickExperiment
    implements QuickExperiment<FeedbackPrefetchQuickExperiment$Config> {
  /**
   * Written only inside getInstance while the class monitor is held.
   */
  private static FeedbackPrefetchQuickExperiment INSTANCE;
  /**
   * Volatile so the unlocked read in getConfig() sees a config that was fully built and stored
   * under the lock.
   */
  private volatile FeedbackPrefetchQuickExperiment$Config config;
  // Unique reference for synchronizing
  private final Object lock = new Object();

  private final QuickExperimentController controller;
  private final ResourceManager resourceManager;

  private static FeedbackPrefetchQuickExperiment createInstance(InjectorLike injector) {
    return new FeedbackPrefetchQuickExperiment(
        (QuickExperimentController) injector.getInstance(QuickExperimentController.class),
        ResourceManager.getInstance(injector));
  }

  @Override
  public FeedbackPrefetchQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return createConfig(parameters);
  }

  @Inject
  public FeedbackPrefetchQuickExperiment(
      QuickExperimentController controller,
      ResourceManager resourceManager) {
    this.controller = controller;
    this.resourceManager = resourceManager;
  }

  /**
   * Returns null when no instance exists yet and the injector is null. Creation runs inside the
   * singleton scope, and the two finally blocks undo the scopes in reverse order of entry.
   */
  public static FeedbackPrefetchQuickExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (FeedbackPrefetchQuickExperiment.class) {
      if (INSTANCE == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte state = scopeSet.getScope();
        try {
          SingletonScope scope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            INSTANCE = createInstance(injector.getScopeAwareInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(state);
        }
      }
    }
    return INSTANCE;
  }

  public FeedbackPrefetchQuickExperiment$Config getConfig() {
    // Double-checked locking: the volatile field is read once into a local, and it is checked
    // again under the lock so that a load finished by another thread is not repeated.
    FeedbackPrefetchQuickExperiment$Config result = config;
    if (result == null) {
      synchronized (lock) {
        if (config == null) {
          loadConfig();
        }
        result = config;
      }
    }
    return result;
  }

  /** Reloads the configuration from the controller. */
  public FeedbackPrefetchQuickExperiment$Config loadConfig() {
    // Always replaces the cached config, even when one is already set. It shares the lock with
    // getConfig() so that a reload and a lazy first load cannot interleave.
    synchronized (lock) {
      config = (FeedbackPrefetchQuickExperiment$Config) controller.getConfig(this);
      return config;
    }
  }

  public FeedbackPrefetchQuickExperiment$Config createConfig(
      QuickExperimentParameters quickExperimentParameters) {
    // Use the defaults when not enabled for this device
    if (!shouldEnable(quickExperimentParameters)) {
      return FeedbackPrefetchQuickExperiment$Config.defaultConfig();
    }

    // Each key falls back to the same value as defaultConfig. For example, a missing
    // staleness_threshold yields TimeUnit.MINUTES.toMillis(2) = 120000. Argument order must match
    // the Config constructor.
    return new FeedbackPrefetchQuickExperiment$Config(
      /* category =  */
      quickExperimentParameters.getInt("prefetch_category", 0),
        /* storyBatchSize = */
        quickExperimentParameters.getInt("story_batch_size", Integer.MAX_VALUE),
        /* commentPrefetchLimit = */
        quickExperimentParameters.getInt("comment_prefetch_limit", 10),
        /* stalenessThreshold = */
        quickExperimentParameters.getLong("staleness_threshold", TimeUnit.MINUTES.toMillis(2)),
        /* viewportBufferSize = */
        quickExperimentParameters.getInt("viewport_buffer_size", 5),
        /* storiesToFetchOnLoad = */
        quickExperimentParameters.getInt("stories_to_fetch_on_load", 10),
        /* duringUserInteraction = */
        quickExperimentParameters.getBoolean("during_user_interaction", false),
        /* prefetchPages = */
        quickExperimentParameters.getBoolean("prefetch_pages", true),
        /* freshnessThreshold = */
        quickExperimentParameters.getLong("freshness_threshold", 0L),
        /* prefetchHighLikelihoodOnly = */
        quickExperimentParameters.getBoolean("prefetch_high_likelihood_only", false),
        /* relativeFreshness = */
        quickExperimentParameters.getLong("relative_freshness", -1L),
        /* prefetchToDb = */
        quickExperimentParameters.getBoolean("prefetch_to_db", false),
        /* notShowPrefetchedData = */
        quickExperimentParameters.getBoolean("not_show_prefetched_data", false));
  }

  private boolean shouldEnable(QuickExperimentParameters quickExperimentParameters) {
    // If total memory is less than this, no point prefetching
    final int threshold =
        quickExperimentParameters.getInt("enable_for_devices_with_at_least_this_memory", 0);
    // The parameter is compared directly with getTotalMemory, so it must use the same units. With
    // the default 0, the check passes whenever total memory is zero or more. A threshold of 1024
    // with 512 reported disables prefetching.
    if (resourceManager.getTotalMemory() < threshold) {
      return false;
    }
    // A null or unrecognised string maps to ALL and enables every device. single_core matches
    // devices reporting at most one core, and multi_core matches the rest.
    return FeedbackPrefetchQuickExperiment$EnableForCores
        .fromValue(quickExperimentParameters.getString("enable_for_devices_with_these_cores", null))
        .isEnabledOnThisDevice();
  }
}
