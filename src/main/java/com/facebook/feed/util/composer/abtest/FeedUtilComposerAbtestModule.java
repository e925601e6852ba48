package com.facebook.feed.util.composer.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.AbstractLibraryModule;

/**
 * The feed composer's experiments: registers their specifications with the experiment registry.
 */
public class FeedUtilComposerAbtestModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(QuickExperimentSpecificationHolder.class)
        .add(AutoQESpecForFeedUtilComposerAbtestModule.class);
  }
}
