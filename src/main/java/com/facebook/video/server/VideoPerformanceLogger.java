package com.facebook.video.server;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Sums up how the video server did since the last periodic video_performance event: requests,
 * failures, bytes sent and time to first byte. {@link #populateEvent} writes the sums into the
 * event and starts new ones.
 */
@Singleton
public class VideoPerformanceLogger {
  private static VideoPerformanceLogger instance;

  private int requestCount;
  private int failedRequestCount;
  private long bytesSent;
  private long wifiBytesSent;
  private int firstByteCount;
  private long firstByteTotalMs;
  private long firstByteMaxMs;

  @Inject
  public VideoPerformanceLogger() {
  }

  public static VideoPerformanceLogger getInstance(InjectorLike injector) {
    synchronized (VideoPerformanceLogger.class) {
      if (instance == null) {
        instance = new VideoPerformanceLogger();
      }
      return instance;
    }
  }

  public synchronized void logFirstByte(long timeToFirstByteMs) {
    firstByteCount++;
    firstByteTotalMs += timeToFirstByteMs;
    firstByteMaxMs = Math.max(firstByteMaxMs, timeToFirstByteMs);
  }

  public synchronized void logRequestFinished(long bytes, boolean onWifi, boolean failed) {
    requestCount++;
    if (failed) {
      failedRequestCount++;
    }
    bytesSent += bytes;
    if (onWifi) {
      wifiBytesSent += bytes;
    }
  }

  /** Adds the sums since the last call to the event, then starts from zero. */
  public synchronized void populateEvent(HoneyClientEvent event) {
    event.addParameter("request_count", requestCount);
    event.addParameter("failed_request_count", failedRequestCount);
    event.addParameter("bytes_sent", bytesSent);
    event.addParameter("wifi_bytes_sent", wifiBytesSent);
    event.addParameter("first_byte_count", firstByteCount);
    event.addParameter(
        "first_byte_avg_ms", firstByteCount == 0 ? 0 : firstByteTotalMs / firstByteCount);
    event.addParameter("first_byte_max_ms", firstByteMaxMs);
    requestCount = 0;
    failedRequestCount = 0;
    bytesSent = 0;
    wifiBytesSent = 0;
    firstByteCount = 0;
    firstByteTotalMs = 0;
    firstByteMaxMs = 0;
  }
}
