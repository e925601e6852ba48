package com.facebook.common.network;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.http.observer.ConnectionQuality;
import com.facebook.inject.InjectorLike;

import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Judges how good the data connection is from the downloads the network layer reports: a moving
 * average of the measured bandwidth, graded into a {@link ConnectionQuality}. Each change of grade
 * is broadcast locally as {@link #ACTION_QUALITY_CHANGED}.
 */
@Singleton
public class FbDataConnectionManager {
  public static final String ACTION_QUALITY_CHANGED =
      "com.facebook.common.network.ACTION_CONNECTION_QUALITY_CHANGED";
  public static final String EXTRA_NETWORK_QUALITY = "network_quality";
  public static final String EXTRA_BANDWIDTH_QUALITY = "bandwidth_quality";
  public static final String EXTRA_HAS_QUALITY = "has_quality";

  /** Upper bounds, in kilobits per second, of POOR, MODERATE and GOOD. */
  static final double POOR_KBPS = 150;
  static final double MODERATE_KBPS = 550;
  static final double GOOD_KBPS = 2000;

  /** Weight of a new sample in the moving average. */
  static final double SAMPLE_WEIGHT = 0.2;

  /** Downloads smaller than this say too little about bandwidth to be counted. */
  static final long MIN_SAMPLE_BYTES = 20 * 1024;

  private static FbDataConnectionManager sInstance;

  private final Context mContext;
  private final FbNetworkManager mNetworkManager;

  @GuardedBy("this")
  private double mAverageKbps = -1;

  @GuardedBy("this")
  private ConnectionQuality mLastKnownQuality = ConnectionQuality.UNKNOWN;

  @Inject
  public FbDataConnectionManager(Context context, FbNetworkManager networkManager) {
    this.mContext = context;
    this.mNetworkManager = networkManager;
  }

  public static FbDataConnectionManager getInstance(InjectorLike injector) {
    synchronized (FbDataConnectionManager.class) {
      if (sInstance == null) {
        sInstance = new FbDataConnectionManager(
            injector.getApplicationInjector().getInstance(Context.class),
            FbNetworkManager.getInstance(injector));
      }
      return sInstance;
    }
  }

  /**
   * Counts a finished download of the given size and duration.
   */
  public void addBandwidthSample(long bytes, long durationMs) {
    if (bytes < MIN_SAMPLE_BYTES || durationMs <= 0) {
      return;
    }
    double kbps = bytes * 8.0 / durationMs;
    ConnectionQuality before;
    ConnectionQuality after;
    synchronized (this) {
      before = gradeLocked();
      mAverageKbps = mAverageKbps < 0
          ? kbps
          : mAverageKbps * (1 - SAMPLE_WEIGHT) + kbps * SAMPLE_WEIGHT;
      after = gradeLocked();
      mLastKnownQuality = after;
    }
    if (after != before) {
      Intent intent = new Intent(ACTION_QUALITY_CHANGED);
      intent.putExtra(EXTRA_NETWORK_QUALITY, getConnectionQuality());
      intent.putExtra(EXTRA_BANDWIDTH_QUALITY, after);
      intent.putExtra(EXTRA_HAS_QUALITY, after != ConnectionQuality.UNKNOWN);
      LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }
  }

  @GuardedBy("this")
  private ConnectionQuality gradeLocked() {
    if (mAverageKbps < 0) {
      return ConnectionQuality.UNKNOWN;
    }
    if (mAverageKbps < POOR_KBPS) {
      return ConnectionQuality.POOR;
    }
    if (mAverageKbps < MODERATE_KBPS) {
      return ConnectionQuality.MODERATE;
    }
    if (mAverageKbps < GOOD_KBPS) {
      return ConnectionQuality.GOOD;
    }
    return ConnectionQuality.EXCELLENT;
  }

  /**
   * The measured quality of the current connection; UNKNOWN without a connection or before
   * anything was measured.
   */
  public ConnectionQuality getConnectionQuality() {
    if (!mNetworkManager.isConnected()) {
      return ConnectionQuality.UNKNOWN;
    }
    synchronized (this) {
      return gradeLocked();
    }
  }

  /**
   * The last quality measured, even when there is no connection now.
   */
  public synchronized ConnectionQuality getLastKnownQuality() {
    return mLastKnownQuality;
  }
}
