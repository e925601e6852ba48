package com.facebook.feed.feature;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * The experiment of playing shared animated images in feed; exposure is logged through it. Nothing reads named values of it: its config is the experiment's parameters as given.
 */
public class AnimatedGifShareExperiment implements QuickExperiment<QuickExperimentParameters> {

  public static AnimatedGifShareExperiment getInstance(InjectorLike injector) {
    return new AnimatedGifShareExperiment();
  }

  @Inject
  public AnimatedGifShareExperiment() {
  }

  @Override
  public QuickExperimentParameters getConfig(QuickExperimentParameters params) {
    return params;
  }
}
