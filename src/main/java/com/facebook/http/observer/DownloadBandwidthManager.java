package com.facebook.http.observer;

/**
 * Estimates the download bandwidth, in kilobits per second, from the sizes and durations of the
 * responses the app receives. The estimate is shared by every instance: a moving average that
 * weighs the latest response most.
 */
public class DownloadBandwidthManager {
  /** Weight of the newest sample in the moving average. */
  private static final double SAMPLE_WEIGHT = 0.3;

  private static final Object sLock = new Object();
  private static double sBandwidthKbps = -1;

  /**
   * Adds a response of the given size that took the given time to arrive; responses of unknown
   * size or no measurable duration are left out.
   */
  public static void addSample(long bytes, long durationMs) {
    if (bytes <= 0 || durationMs <= 0) {
      return;
    }
    double kbps = bytes * 8.0 / durationMs;
    synchronized (sLock) {
      sBandwidthKbps = sBandwidthKbps < 0
          ? kbps
          : SAMPLE_WEIGHT * kbps + (1 - SAMPLE_WEIGHT) * sBandwidthKbps;
    }
  }

  /**
   * The current estimate in kilobits per second; negative while no response has been measured.
   */
  public double getDownloadBandwidth() {
    synchronized (sLock) {
      return sBandwidthKbps;
    }
  }
}
