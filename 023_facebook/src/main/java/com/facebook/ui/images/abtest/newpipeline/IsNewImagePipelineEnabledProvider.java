/*
 * Hands out the new image pipeline experiment config, resolving the experiment controller and the
 * experiment lazily on first use.
 */
package com.facebook.ui.images.abtest.newpipeline;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;

public class IsNewImagePipelineEnabledProvider
    extends AbstractProvider {
  private boolean initialized = false;
  private QuickExperimentController quickExperimentController;
  private NewImagePipelineExperiment experiment;

  @Override
  public Object get() {
    return getConfig();
  }

  /**
   * Looks up both dependencies once; later calls reuse them through the initialized flag.
   */
  private void ensureInitialized() {
    if (!initialized) {
      quickExperimentController = (QuickExperimentController) getInstance(QuickExperimentController.class);
      experiment = (NewImagePipelineExperiment) getInstance(NewImagePipelineExperiment.class);
      initialized = true;
    }
  }

  public NewImagePipelineExperiment$Config getConfig() {
    ensureInitialized();
    // Exposure is logged before the config is read, on every call, so each get counts as an
    // exposure.
    quickExperimentController.logExposure(experiment);
    return (NewImagePipelineExperiment$Config) quickExperimentController.getConfig(experiment);
  }

}
