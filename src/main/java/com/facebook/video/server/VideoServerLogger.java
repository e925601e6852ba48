/*
 * Turns the video server's per-request callbacks into performance logs and data usage counts.
 * onRequestReceived stamps a start time under the request index, onFirstByteSent turns that stamp
 * into a time to first byte, and onRequestFinished drops the stamp and records the bytes sent. The
 * start-time map is the only shared mutable state, and it is guarded by its own lock because the
 * callbacks arrive on the threads that serve the requests.
 */
package com.facebook.video.server;

import android.net.Uri;

import com.facebook.analytics.DataUsageCounters;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.time.MonotonicClock;
import com.facebook.video.abtest.UseFbNetworkStackExperiment$Config;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Listens to the video server: times each request to its first byte and counts what it sent
 * into the performance logger and the data usage counters (by network stack and connection).
 */
public class VideoServerLogger implements VideoServerListener {
  private final MonotonicClock monotonicClock;
  private final FbNetworkManager networkManager;
  private final VideoPerformanceLogger performanceLogger;
  private final Provider<UseFbNetworkStackExperiment$Config> fbNetworkStackConfigProvider;
  private final DataUsageCounters dataUsageCounters;
  /**
   * Keyed by request index. onRequestReceived puts an entry and onRequestFinished removes it.
   */
  private final Map<Integer, Long> requestStartMs = new HashMap<Integer, Long>();

  public VideoServerLogger(
      MonotonicClock monotonicClock,
      FbNetworkManager networkManager,
      VideoPerformanceLogger performanceLogger,
      Provider<UseFbNetworkStackExperiment$Config> fbNetworkStackConfigProvider,
      DataUsageCounters dataUsageCounters) {
    this.monotonicClock = monotonicClock;
    this.networkManager = networkManager;
    this.performanceLogger = performanceLogger;
    this.fbNetworkStackConfigProvider = fbNetworkStackConfigProvider;
    this.dataUsageCounters = dataUsageCounters;
  }

  @Override
  public void onRequestReceived(int requestIndex, Uri videoUri) {
    synchronized (requestStartMs) {
      requestStartMs.put(requestIndex, monotonicClock.now());
    }
  }

  @Override
  public void onFirstByteSent(int requestIndex) {
    Long startMs;
    synchronized (requestStartMs) {
      startMs = requestStartMs.get(requestIndex);
    }
    // With no start time, nothing is logged. This happens when the request was never received here
    // or has already finished.
    if (startMs != null) {
      performanceLogger.logFirstByte(monotonicClock.now() - startMs);
    }
  }

  @Override
  public void onRequestFinished(int requestIndex, long bytesSent, Throwable failure) {
    synchronized (requestStartMs) {
      requestStartMs.remove(requestIndex);
    }
    boolean onWifi = networkManager.isConnectedToWifi();
    performanceLogger.logRequestFinished(bytesSent, onWifi, failure != null);
    // The config is read on each finished request, so the counter name follows its current value.
    // For example, the fb stack on mobile adds bytesSent to video_server_fb_stack_mobile_bytes.
    String stack = fbNetworkStackConfigProvider.get().useFbNetworkStack ? "fb_stack" : "url";
    dataUsageCounters.increment(
        "video_server_" + stack + (onWifi ? "_wifi_bytes" : "_mobile_bytes"), bytesSent);
  }
}
