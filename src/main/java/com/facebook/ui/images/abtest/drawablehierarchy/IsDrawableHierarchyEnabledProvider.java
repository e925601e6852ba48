package com.facebook.ui.images.abtest.drawablehierarchy;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;

/**
 * Whether the drawable hierarchy is used, from the drawable hierarchy experiment. Each get logs
 * an exposure before reading the config.
 */
public class IsDrawableHierarchyEnabledProvider extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
    QuickExperimentController quickExperimentController =
        getInstance(QuickExperimentController.class);
    DrawableHierarchyExperiment experiment = getInstance(DrawableHierarchyExperiment.class);
    quickExperimentController.logExposure(experiment);
    return quickExperimentController.getConfig(experiment).enabled;
  }
}
