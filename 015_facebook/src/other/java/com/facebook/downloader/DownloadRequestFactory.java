/*
 * Creates Android DownloadManager requests and DownloadNetworkPreference objects on demand. It
 * holds no state, and each method returns a new object.
 */
package com.facebook.downloader;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Build;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Factory for making download requests and related objects.
 */
@Singleton
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class DownloadRequestFactory {

  @Inject
  public DownloadRequestFactory() {}

  public DownloadManager.Request newRequest(Uri uri) {
    return new DownloadManager.Request(uri);
  }

  /**
   * The restriction value is passed through to DownloadNetworkPreference unchanged.
   */
  public DownloadNetworkPreference newNetworkPreference(int restriction) {
    return new DownloadNetworkPreference(restriction);
  }
}
