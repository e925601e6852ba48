package com.facebook.feed.rows.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.AbstractLibraryModule;

/**
 * The multirow feed's experiments: registers their specifications with the experiment registry.
 */
public class MultipleRowsStoriesAbtestModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(QuickExperimentSpecificationHolder.class)
        .add(AutoQESpecForMultipleRowsStoriesAbtestModule.class);
  }
}
