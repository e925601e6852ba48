package com.facebook.video.settings;

/**
 * When videos in feed start playing by themselves.
 */
public enum VideoPrefs$AutoPlaySettingValue {
  ON,
  WIFI_ONLY,
  OFF;

  public final boolean isAutoPlayOff() {
    return this == OFF;
  }

  public final boolean isWifiOnly() {
    return this == WIFI_ONLY;
  }
}
