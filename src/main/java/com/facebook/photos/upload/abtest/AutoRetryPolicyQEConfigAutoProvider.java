package com.facebook.photos.upload.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;

public final class AutoRetryPolicyQEConfigAutoProvider extends AbstractProvider<AutoRetryPolicyQEConfig> {
  @Override
  public AutoRetryPolicyQEConfig get() {
    return new AutoRetryPolicyQEConfig(
        (QuickExperimentController) getInstance(QuickExperimentController.class),
        (AutoRetryPolicyQuickExperiment) getInstance(AutoRetryPolicyQuickExperiment.class));
  }
}
