package com.facebook.video.abtest;

import com.facebook.http.observer.ConnectionQuality;

import java.util.Locale;

/**
 * When to play videos at the reduced quality: from the experiment's "use_low_bitrate" parameter
 * (a {@link Mode} name, any case; anything else is NEVER) and, for ON_POOR_CONNECTION, the
 * lowest connection quality that still gets standard quality ("sd_min_connection_quality", a
 * {@link ConnectionQuality} name; anything else is POOR, below which nothing lies).
 */
public class VideoQualityByConnectionExperiment$Config {

  public enum Mode {
    NEVER,
    ALWAYS,
    ON_POOR_CONNECTION,
    ON_BASELINE_PROFILE_DEVICE
  }

  public final Mode mode;
  public final ConnectionQuality connectionQualityThreshold;

  public VideoQualityByConnectionExperiment$Config(
      String useLowBitrate, String sdMinConnectionQuality) {
    this.mode = parse(Mode.class, useLowBitrate, Mode.NEVER);
    this.connectionQualityThreshold =
        parse(ConnectionQuality.class, sdMinConnectionQuality, ConnectionQuality.POOR);
  }

  private static <E extends Enum<E>> E parse(Class<E> type, String value, E fallback) {
    if (value == null) {
      return fallback;
    }
    try {
      return Enum.valueOf(type, value.trim().toUpperCase(Locale.US));
    } catch (IllegalArgumentException e) {
      return fallback;
    }
  }
}
