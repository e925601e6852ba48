package com.facebook.messaging.media.upload;

import com.facebook.common.time.MonotonicClock;
import com.facebook.inject.InjectorLike;

import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Estimates the upload bandwidth from the bytes the media uploads send: a moving average of the
 * rate over the last few seconds of sending.
 */
@Singleton
public class MediaUploadBandwidthManager {
  private static final long SAMPLE_WINDOW_MS = 1000;
  private static final double SAMPLE_WEIGHT = 0.3;

  private static MediaUploadBandwidthManager instance;

  private final MonotonicClock clock;
  @GuardedBy("this")
  private long windowStartMs = -1;
  @GuardedBy("this")
  private long windowBytes;
  @GuardedBy("this")
  private double bytesPerSecond;

  @Inject
  public MediaUploadBandwidthManager(MonotonicClock clock) {
    this.clock = clock;
  }

  public static synchronized MediaUploadBandwidthManager getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new MediaUploadBandwidthManager(
          injector.getApplicationInjector().getInstance(MonotonicClock.class));
    }
    return instance;
  }

  public synchronized void onBytesSent(long bytes) {
    long now = clock.now();
    if (windowStartMs < 0) {
      windowStartMs = now;
    }
    windowBytes += bytes;
    long elapsed = now - windowStartMs;
    if (elapsed >= SAMPLE_WINDOW_MS) {
      double sample = windowBytes * 1000d / elapsed;
      bytesPerSecond = bytesPerSecond == 0
          ? sample
          : SAMPLE_WEIGHT * sample + (1 - SAMPLE_WEIGHT) * bytesPerSecond;
      windowStartMs = now;
      windowBytes = 0;
    }
  }

  /** The estimated upload rate in bytes per second; 0 before anything was sent. */
  public synchronized double getBytesPerSecond() {
    return bytesPerSecond;
  }
}
