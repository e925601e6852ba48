package com.facebook.api.feed.qe;

import javax.annotation.concurrent.Immutable;

/**
 * Whether feed stories are staged (the "stage_stories" parameter).
 */
@Immutable
public class FeedStagingExperiment$Config {
  private final boolean stageStories;

  public FeedStagingExperiment$Config(boolean stageStories) {
    this.stageStories = stageStories;
  }

  public boolean isEnabled() {
    return stageStories;
  }
}
