/*
 * Supplies the tagging feature config to injection. Each get() asks the quick-experiment
 * controller to prepare the tagging experiment and then reads that experiment's config, so nothing
 * is cached between calls.
 */
package com.facebook.tagging.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;

import javax.inject.Inject;

public class TaggingFeatureConfigProvider extends AbstractProvider<TaggingFeatureConfig> {

  private final QuickExperimentController controller;
  private final TaggingQuickExperiment experiment;

  @Inject
  public TaggingFeatureConfigProvider(QuickExperimentController controller,
      TaggingQuickExperiment experiment) {
    this.controller = controller;
    this.experiment = experiment;
  }

  @Override
  public TaggingFeatureConfig get() {
    return createConfig();
  }

  public TaggingFeatureConfig createConfig() {
    // The experiment is prepared before its config is read, and both get() and createConfig()
    // follow this order.
    controller.prepareExperiment(experiment);
    return controller.getConfig(experiment);
  }
}
