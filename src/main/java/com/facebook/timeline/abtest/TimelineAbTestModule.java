package com.facebook.timeline.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.AbstractLibraryModule;

/**
 * The timeline's experiments: registers their specifications with the experiment registry.
 */
public class TimelineAbTestModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(QuickExperimentSpecificationHolder.class)
        .add(AutoQESpecForTimelineAbTestModule.class);
  }
}
