/*
 * Builds a new config reader on each get() from the injector's controller and experiment. The
 * reader caches nothing, so every read goes to the controller.
 */
package com.facebook.photos.upload.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;

public final class ImmediateRetryTimingQEConfigAutoProvider
    extends AbstractProvider<ImmediateRetryTimingQEConfig> {
  @Override
  public ImmediateRetryTimingQEConfig get() {
    return new ImmediateRetryTimingQEConfig(
        getInstance(QuickExperimentController.class),
        getInstance(ImmediateRetryTimingQuickExperiment.class));
  }
}
