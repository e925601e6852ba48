package com.facebook.video.abtest;

import com.facebook.http.observer.ConnectionQuality;

import javax.annotation.concurrent.Immutable;

/**
 * The least connection quality at which videos autoplay. "disable" (or a value that names no
 * quality) turns the check off.
 */
@Immutable
public class AutoplayControlByConnectionExperiment$Config {
  public final boolean enabled;
  public final ConnectionQuality minConnectionQuality;

  public AutoplayControlByConnectionExperiment$Config(String minConnectionQuality) {
    ConnectionQuality quality = null;
    for (ConnectionQuality value : ConnectionQuality.values()) {
      if (value.name().equalsIgnoreCase(minConnectionQuality)) {
        quality = value;
      }
    }
    this.enabled = quality != null;
    this.minConnectionQuality = quality != null ? quality : ConnectionQuality.UNKNOWN;
  }
}
