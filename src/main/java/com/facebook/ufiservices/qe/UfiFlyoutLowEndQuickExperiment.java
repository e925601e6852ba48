package com.facebook.ufiservices.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

/**
 * The "fb4a_ufi_flyout_low_end" experiment. Without parameters the flyout behaves as on any
 * other device: shown, by default, with every action.
 */
public class UfiFlyoutLowEndQuickExperiment implements QuickExperiment<UfiFlyoutLowEndQuickExperiment$Config> {
  @Inject
  public UfiFlyoutLowEndQuickExperiment() {
  }

  @Override
  public UfiFlyoutLowEndQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return new UfiFlyoutLowEndQuickExperiment$Config(
        parameters.getBoolean("show_flyout", true),
        parameters.getBoolean("show_by_default", true),
        parameters.getBoolean("show_share_action", true),
        parameters.getBoolean("show_like_action", true),
        parameters.getBoolean("show_comment_action", true));
  }
}
