package com.facebook.feedback.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.AbstractLibraryModule;

/**
 * The feedback experiments: registers their specifications with the experiment registry.
 */
public class FeedbackTestModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(QuickExperimentSpecificationHolder.class)
        .add(AutoQESpecForFeedbackTestModule.class);
  }
}
