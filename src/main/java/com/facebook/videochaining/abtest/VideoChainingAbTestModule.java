package com.facebook.videochaining.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.AbstractLibraryModule;

/**
 * The video chaining experiment, added to the set of experiments that the client knows.
 */
public class VideoChainingAbTestModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(QuickExperimentSpecificationHolder.class)
        .add(VideoChainingQuickExperimentSpecificationHolder.class);
  }
}
