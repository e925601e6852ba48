package com.facebook.feed.threadedcomments.gating;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The threaded comments experiment and the user's config in it: whether a comment opens in its
 * own threaded permalink. The code names no experiment for it: the name follows the app's
 * experiment name form.
 */
@Singleton
public class ThreadedCommentsExperimentController
    implements QuickExperiment<ThreadedCommentsExperimentController.Config> {
  private static volatile ThreadedCommentsExperimentController instance;

  private final QuickExperimentController quickExperimentController;

  @Inject
  public ThreadedCommentsExperimentController(QuickExperimentController quickExperimentController) {
    this.quickExperimentController = quickExperimentController;
  }

  /**
   * The one instance; with a null injector, the instance if it was built, else null.
   */
  public static ThreadedCommentsExperimentController getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (ThreadedCommentsExperimentController.class) {
        if (instance == null && injector != null) {
          instance = new ThreadedCommentsExperimentController(
              injector.getInstance(QuickExperimentController.class));
        }
      }
    }
    return instance;
  }

  public String getName() {
    return "fb4a_threaded_comments";
  }

  /**
   * The user's config in the experiment; reading it logs an exposure.
   */
  public Config getConfig() {
    quickExperimentController.logExposure(this);
    Config config = quickExperimentController.getConfig(this);
    return config == null ? new Config(false) : config;
  }

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    // A missing parameter reads as false: comments keep their old screen.
    return new Config(parameters.getBoolean("enabled", false));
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
