package com.facebook.video.abtest;

/**
 * The video API the experiment picks for the inline player, by the name the experiment
 * parameter gives; an empty name keeps the current API.
 */
public final class NewVideoApiIntegrationExperiment$InlineConfig {
  public final String api;

  private NewVideoApiIntegrationExperiment$InlineConfig(String api) {
    this.api = api;
  }

  public static NewVideoApiIntegrationExperiment$InlineConfig of(String api) {
    return new NewVideoApiIntegrationExperiment$InlineConfig(api == null ? "" : api);
  }
}
