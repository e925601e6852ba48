package com.facebook.abtest.qe.bootstrap;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.AbstractLibraryModule;

/**
 * The experiment registry that modules add their specification holders to.
 */
public class QuickExperimentBootstrapModule extends AbstractLibraryModule {

  @Override
  protected void configure() {
    // Declared so the controller gets a set even when no module adds experiments.
    declareMultiBinding(QuickExperimentSpecificationHolder.class);
  }
}
