package com.facebook.video.abtest;

import javax.annotation.Nullable;

/**
 * The group of the new video API experiment the user is in, and the API it picks for the inline
 * and the full-screen player.
 */
public class NewVideoApiIntegrationExperiment$Config {
  @Nullable public final String experimentName;
  public final String groupId;
  public final NewVideoApiIntegrationExperiment$InlineConfig inlineConfig;
  public final NewVideoApiIntegrationExperiment$FullScreenConfig fullScreenConfig;

  public NewVideoApiIntegrationExperiment$Config(
      @Nullable String experimentName,
      String groupId,
      NewVideoApiIntegrationExperiment$InlineConfig inlineConfig,
      NewVideoApiIntegrationExperiment$FullScreenConfig fullScreenConfig) {
    this.experimentName = experimentName;
    this.groupId = groupId;
    this.inlineConfig = inlineConfig;
    this.fullScreenConfig = fullScreenConfig;
  }
}
