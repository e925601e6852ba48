package com.facebook.feed.feature;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * The experiment of chaining Instagram photos in feed; exposure is logged through it. Nothing reads named values of it: its config is the experiment's parameters as given.
 */
public class IGPhotoChainingExperiment implements QuickExperiment<QuickExperimentParameters> {

  public static IGPhotoChainingExperiment getInstance(InjectorLike injector) {
    return new IGPhotoChainingExperiment();
  }

  @Inject
  public IGPhotoChainingExperiment() {
  }

  @Override
  public QuickExperimentParameters getConfig(QuickExperimentParameters params) {
    return params;
  }
}
