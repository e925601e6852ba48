package com.facebook.feed.ui;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * The experiment of buffering link clicks in the feedback flyout. Nothing reads named values of it: its config is the experiment's parameters as given.
 */
public class FlyoutLinkBufferQuickExperiment implements QuickExperiment<QuickExperimentParameters> {

  public static FlyoutLinkBufferQuickExperiment getInstance(InjectorLike injector) {
    return new FlyoutLinkBufferQuickExperiment();
  }

  @Inject
  public FlyoutLinkBufferQuickExperiment() {
  }

  @Override
  public QuickExperimentParameters getConfig(QuickExperimentParameters params) {
    return params;
  }
}
