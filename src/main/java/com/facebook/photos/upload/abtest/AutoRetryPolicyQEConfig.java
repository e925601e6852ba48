/*
 * Caches the auto-retry experiment config for the process. getConfig reads it from the controller
 * on first use and keeps it until refresh() is called again, and each read through the controller
 * also logs an exposure. Access to the cached config is synchronized on the instance, while
 * getInstance guards the static instance with the class lock.
 */
package com.facebook.photos.upload.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The auto-retry config the upload retry policy works with: read from the experiment on
 * {@link #refresh()}, kept until the next refresh.
 */
@Singleton
public class AutoRetryPolicyQEConfig {
  private static AutoRetryPolicyQEConfig sInstance;

  private final QuickExperimentController quickExperimentController;
  private final AutoRetryPolicyQuickExperiment experiment;
  private AutoRetryPolicyQuickExperiment$Config config;

  @Inject
  public AutoRetryPolicyQEConfig(
      QuickExperimentController quickExperimentController,
      AutoRetryPolicyQuickExperiment experiment) {
    this.quickExperimentController = quickExperimentController;
    this.experiment = experiment;
  }

  @Nullable
  public static AutoRetryPolicyQEConfig getInstance(@Nullable InjectorLike injector) {
    synchronized (AutoRetryPolicyQEConfig.class) {
      // A null injector before any instance exists gives null. Once an instance exists, the
      // injector is ignored and that first instance is returned.
      if (sInstance == null && injector != null) {
        sInstance = new AutoRetryPolicyQEConfig(
            injector.getInstance(QuickExperimentController.class),
            injector.getInstance(AutoRetryPolicyQuickExperiment.class));
      }
      return sInstance;
    }
  }

  public synchronized void refresh() {
    config = quickExperimentController.getConfig(experiment);
    quickExperimentController.logExposure(experiment);
  }

  public synchronized AutoRetryPolicyQuickExperiment$Config getConfig() {
    if (config == null) {
      refresh();
    }
    return config;
  }

  /** Names the config in logs: whether auto retry is on, and its tries and period. */
  public synchronized String getName() {
    AutoRetryPolicyQuickExperiment$Config current = getConfig();
    // A config with enabled true, maxRetries 5, maxAutoRetries 5 and retryPeriod 86400000 is named
    // "enabled_5_5_86400000". maxFailures and the battery fields are left out of the name.
    return (current.enabled ? "enabled" : "disabled")
        + "_" + current.maxRetries + "_" + current.maxAutoRetries + "_" + current.retryPeriod;
  }
}
