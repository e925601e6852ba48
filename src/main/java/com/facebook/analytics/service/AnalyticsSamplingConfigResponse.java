package com.facebook.analytics.service;

import javax.annotation.Nullable;

/**
 * What the logging server answers an upload with: its sampling config (a JSON list of the event
 * names not to send) and that config's version.
 */
public class AnalyticsSamplingConfigResponse {

  @Nullable private final String samplingConfigVersion;
  @Nullable private final String samplingConfig;

  public AnalyticsSamplingConfigResponse(
      @Nullable String samplingConfigVersion, @Nullable String samplingConfig) {
    this.samplingConfigVersion = samplingConfigVersion;
    this.samplingConfig = samplingConfig;
  }

  @Nullable
  public String getSamplingConfigVersion() {
    return samplingConfigVersion;
  }

  @Nullable
  public String getSamplingConfig() {
    return samplingConfig;
  }
}
