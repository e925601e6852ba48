package com.facebook.downloader;

import android.app.DownloadManager;

/**
 * The networks a download may use, as a mask of {@link NetworkPreference} values. The values are
 * the ones {@link DownloadManager.Request#setAllowedNetworkTypes} takes.
 */
public class DownloadNetworkPreference {

  public enum NetworkPreference {
    MOBILE(DownloadManager.Request.NETWORK_MOBILE),
    WIFI(DownloadManager.Request.NETWORK_WIFI);

    public final int value;

    NetworkPreference(int value) {
      this.value = value;
    }
  }

  private final int preferenceTypes;

  public DownloadNetworkPreference(int preferenceTypes) {
    this.preferenceTypes = preferenceTypes;
  }

  /** The mask to hand to {@link DownloadManager.Request#setAllowedNetworkTypes}. */
  public int getPreferenceTypes() {
    return preferenceTypes;
  }

  public boolean allows(NetworkPreference preference) {
    return (preferenceTypes & preference.value) != 0;
  }
}
