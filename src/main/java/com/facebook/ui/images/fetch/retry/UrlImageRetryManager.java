package com.facebook.ui.images.fetch.retry;

import android.app.Activity;

import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.common.activitylistener.AbstractFbActivityListener;
import com.facebook.common.hardware.FbNetworkManager;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Decides when failed url images are fetched again: only while an activity is in front and the
 * network is up, after the delay of the bound AutoRetryStrategy (none bound: no automatic retry).
 */
public class UrlImageRetryManager extends AbstractFbActivityListener {
  private final Provider<AutoRetryStrategy> mAutoRetryStrategyProvider;
  private final FbBroadcastManager mLocalBroadcastManager;
  private final FbNetworkManager mNetworkManager;
  private int mResumedActivities;

  @Inject
  public UrlImageRetryManager(
      Provider<AutoRetryStrategy> autoRetryStrategyProvider,
      @LocalBroadcast FbBroadcastManager localBroadcastManager,
      FbNetworkManager networkManager) {
    mAutoRetryStrategyProvider = autoRetryStrategyProvider;
    mLocalBroadcastManager = localBroadcastManager;
    mNetworkManager = networkManager;
  }

  @Override
  public synchronized void onResume(Activity activity) {
    mResumedActivities++;
  }

  @Override
  public synchronized void onPause(Activity activity) {
    mResumedActivities = Math.max(0, mResumedActivities - 1);
  }

  /** The delay before the next automatic retry of the fetch, or -1 for none now. */
  public synchronized long getDelayMillis(RetryConfig retryConfig) {
    AutoRetryStrategy strategy = mAutoRetryStrategyProvider.get();
    if (strategy == null || mResumedActivities == 0 || !mNetworkManager.isConnected()) {
      return -1;
    }
    return strategy.getDelayMillis(retryConfig);
  }
}
