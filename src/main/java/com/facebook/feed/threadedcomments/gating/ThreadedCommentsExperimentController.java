package com.facebook.feed.threadedcomments.gating;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.api.ufiservices.qe.ThreadedCommentsQuickExperiment;
import com.facebook.api.ufiservices.qe.ThreadedCommentsQuickExperiment$Config;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The user's config in the threaded comments experiment (ThreadedCommentsQuickExperiment, which
 * the UFI services register): whether a comment opens in its own threaded permalink, as it does
 * when threaded or ranked comments are on.
 */
@Singleton
public class ThreadedCommentsExperimentController {
  private static volatile ThreadedCommentsExperimentController instance;

  private final QuickExperimentController quickExperimentController;
  private final ThreadedCommentsQuickExperiment threadedCommentsQuickExperiment;

  @Inject
  public ThreadedCommentsExperimentController(
      QuickExperimentController quickExperimentController,
      ThreadedCommentsQuickExperiment threadedCommentsQuickExperiment) {
    this.quickExperimentController = quickExperimentController;
    this.threadedCommentsQuickExperiment = threadedCommentsQuickExperiment;
  }

  /**
   * The one instance; with a null injector, the instance if it was built, else null.
   */
  public static ThreadedCommentsExperimentController getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (ThreadedCommentsExperimentController.class) {
        if (instance == null && injector != null) {
          instance = new ThreadedCommentsExperimentController(
              injector.getInstance(QuickExperimentController.class),
              ThreadedCommentsQuickExperiment.getInstance(injector));
        }
      }
    }
    return instance;
  }

  /**
   * The user's config in the experiment; reading it logs an exposure.
   */
  public Config getConfig() {
    quickExperimentController.logExposure(threadedCommentsQuickExperiment);
    ThreadedCommentsQuickExperiment$Config config =
        quickExperimentController.getConfig(threadedCommentsQuickExperiment);
    return new Config(config != null && config.isThreadedOrRankedEnabled());
  }

  /**
   * The parameters of the experiment.
   */
  public static class Config {
    private final boolean enabled;

    public Config(boolean enabled) {
      this.enabled = enabled;
    }

    public boolean isEnabled() {
      return enabled;
    }
  }
}
