package com.facebook.feed.ui.fullscreenvideoplayer.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.video.youtubeplayer.YoutubeFullscreenPlayerQuickExperimentSpecificationHolder;

/**
 * The full screen video player experiments, added to the set of experiments that the client
 * knows.
 */
public class FeedFullScreenVideoPlayerAbTestModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(QuickExperimentSpecificationHolder.class)
        .add(FullScreenVideoPlayerQuickExperimentSpecificationHolder.class);
    bindMulti(QuickExperimentSpecificationHolder.class)
        .add(YoutubeFullscreenPlayerQuickExperimentSpecificationHolder.class);
  }
}
