/*
 * Keeps a connectivity receiver registered only while failed uploads may be waiting, and on each
 * change either schedules a batched retry or unregisters itself. startListening and stopListening
 * share the listening flag under the object's lock, so repeated calls register the receiver once.
 */
package com.facebook.photos.upload.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.util.TriState;
import com.facebook.photos.upload.gatekeeper.ManagedConnectivityChangeEnabled;
import com.facebook.photos.upload.manager.UploadManager;
import com.facebook.photos.upload.retry.FailedUploadRetryPolicy;
import com.facebook.photos.upload.retry.FailedUploadRetryTask;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * While failed uploads wait, listens for the network coming back (when its gatekeeper is on) and
 * then has the retry policy try them again.
 */
@Singleton
public class ConnectivityChangeHelper {
  /**
   * Reason passed to the retry policy, marking retries started by a network change.
   */
  static final String REASON = "connectivity_change";

  private final Context context;
  private final FbNetworkManager networkManager;
  private final FailedUploadRetryPolicy retryPolicy;
  private final FailedUploadRetryTask retryTask;
  private final UploadManager uploadManager;
  private final Provider<TriState> enabledProvider;
  private final BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      onConnectivityChanged();
    }
  };
  /**
   * True while the receiver is registered; it stops a second registration and an unregister of a
   * receiver never registered, which Android rejects.
   */
  private boolean listening;

  @Inject
  public ConnectivityChangeHelper(
      Context context,
      FbNetworkManager networkManager,
      FailedUploadRetryPolicy retryPolicy,
      FailedUploadRetryTask retryTask,
      UploadManager uploadManager,
      @ManagedConnectivityChangeEnabled Provider<TriState> enabledProvider) {
    this.context = context;
    this.networkManager = networkManager;
    this.retryPolicy = retryPolicy;
    this.retryTask = retryTask;
    this.uploadManager = uploadManager;
    this.enabledProvider = enabledProvider;
  }

  public synchronized void startListening() {
    // The gatekeeper is read on every call; asBoolean(false) treats an unset value as off.
    if (listening || !enabledProvider.get().asBoolean(false)) {
      return;
    }
    context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    listening = true;
  }

  public synchronized void stopListening() {
    if (listening) {
      context.unregisterReceiver(receiver);
      listening = false;
    }
  }

  void onConnectivityChanged() {
    // With nothing left to retry the receiver removes itself, so it does not outlive the failed
    // uploads.
    if (uploadManager.getFailedUploads().isEmpty()) {
      stopListening();
      return;
    }
    // Every change fires the receiver, losing the network included, so a retry is scheduled only
    // when connected.
    if (networkManager.isConnected()) {
      retryPolicy.scheduleBatchedRetry(retryTask, uploadManager.getFailedUploads(), REASON);
    }
  }
}
