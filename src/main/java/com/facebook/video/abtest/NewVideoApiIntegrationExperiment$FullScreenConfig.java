package com.facebook.video.abtest;

/**
 * The video API the experiment picks for the full-screen player, by the name the experiment
 * parameter gives; an empty name keeps the current API.
 */
public final class NewVideoApiIntegrationExperiment$FullScreenConfig {
  public final String api;

  private NewVideoApiIntegrationExperiment$FullScreenConfig(String api) {
    this.api = api;
  }

  public static NewVideoApiIntegrationExperiment$FullScreenConfig of(String api) {
    return new NewVideoApiIntegrationExperiment$FullScreenConfig(api == null ? "" : api);
  }
}
