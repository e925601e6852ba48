package com.facebook.video.settings;

import com.facebook.inject.AbstractLibraryModule;

import javax.inject.Provider;

public class VideoSettingsModule extends AbstractLibraryModule {
  /**
   * The setting a user gets before picking one: off or wifi-only when the server's gatekeepers
   * say so, otherwise on. Off wins when both are set.
   */
  static VideoPrefs$AutoPlaySettingValue getDefaultAutoPlaySettingsFromServer(
      Provider<Boolean> isAutoPlayOff, Provider<Boolean> isWifiOnly) {
    if (isAutoPlayOff.get()) {
      return VideoPrefs$AutoPlaySettingValue.OFF;
    }
    if (isWifiOnly.get()) {
      return VideoPrefs$AutoPlaySettingValue.WIFI_ONLY;
    }
    return VideoPrefs$AutoPlaySettingValue.ON;
  }
}
