package com.facebook.composer.minutiae.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.AbstractLibraryModule;

/**
 * The minutiae experiments, added to the set of experiments that the client knows.
 */
public class MinutiaeAbTestModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(QuickExperimentSpecificationHolder.class)
        .add(MinutiaeQuickExperimentSpecificationHolder.class);
  }
}
