/*
 * Carries twenty settings, fixed at construction: seven booleans, ten ints, one double, one String
 * and one ConnectionQuality. The class stores them as given and does no checking or conversion.
 */
package com.facebook.video.abtest;

import com.facebook.http.observer.ConnectionQuality;

/**
 * The settings of the video buffer manager experiment. Sizes are in bytes, times in seconds
 * unless the name says otherwise. {@code throttlingPolicy} names a
 * {@code ThrottlingPolicyFactory$ThrottlingPolicyType} constant.
 */
public class VideoBufferManagerExperiment$Config {
  public final boolean enabled;
  /**
   * A plain String, so nothing here checks that it names a constant.
   */
  public final String throttlingPolicy;
  public final boolean hasStop;
  /**
   * Nothing here checks that this is at most maxChunkBytesLength.
   */
  public final int minChunkBytesLength;
  public final int maxChunkBytesLength;
  public final int minInitialChunkBytes;
  /**
   * An int percentage, which the class does not bound.
   */
  public final int initialChunkPercent;
  public final int preBufferChunkSec;
  public final int preBufferEstimation;
  public final int defaultBytesPerSecond;
  /**
   * The only fractional setting.
   */
  public final double bandwidthFactor;
  public final int maxBps;
  /**
   * In milliseconds, unlike the times in seconds.
   */
  public final int idleIntervalMs;
  public final int idleFetchBytes;
  public final boolean enableNoInfoThrottle;
  public final boolean throttleWhenPaused;
  public final boolean throttleUnknownSessions;
  public final boolean throttleVideoView;
  /**
   * An enum constant, unlike throttlingPolicy, which is a name.
   */
  public final ConnectionQuality minConnectionQuality;
  public final boolean bufferManagerInReaderEnabled;

  /**
   * The arguments are positional and several adjacent ones share a type, so a swap of two ints or
   * booleans compiles without error.
   */
  public VideoBufferManagerExperiment$Config(
      boolean enabled,
      String throttlingPolicy,
      boolean hasStop,
      int minChunkBytesLength,
      int maxChunkBytesLength,
      int minInitialChunkBytes,
      int initialChunkPercent,
      int preBufferChunkSec,
      int preBufferEstimation,
      int defaultBytesPerSecond,
      double bandwidthFactor,
      int maxBps,
      int idleIntervalMs,
      int idleFetchBytes,
      boolean enableNoInfoThrottle,
      boolean throttleWhenPaused,
      boolean throttleUnknownSessions,
      boolean throttleVideoView,
      ConnectionQuality minConnectionQuality,
      boolean bufferManagerInReaderEnabled) {
    this.enabled = enabled;
    this.throttlingPolicy = throttlingPolicy;
    this.hasStop = hasStop;
    this.minChunkBytesLength = minChunkBytesLength;
    this.maxChunkBytesLength = maxChunkBytesLength;
    this.minInitialChunkBytes = minInitialChunkBytes;
    this.initialChunkPercent = initialChunkPercent;
    this.preBufferChunkSec = preBufferChunkSec;
    this.preBufferEstimation = preBufferEstimation;
    this.defaultBytesPerSecond = defaultBytesPerSecond;
    this.bandwidthFactor = bandwidthFactor;
    this.maxBps = maxBps;
    this.idleIntervalMs = idleIntervalMs;
    this.idleFetchBytes = idleFetchBytes;
    this.enableNoInfoThrottle = enableNoInfoThrottle;
    this.throttleWhenPaused = throttleWhenPaused;
    this.throttleUnknownSessions = throttleUnknownSessions;
    this.throttleVideoView = throttleVideoView;
    this.minConnectionQuality = minConnectionQuality;
    this.bufferManagerInReaderEnabled = bufferManagerInReaderEnabled;
  }
}
