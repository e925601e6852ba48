package com.facebook.video.server.prepare;

import com.facebook.device.DeviceConditionHelper;
import com.facebook.video.abtest.VideoPrefetchExperiment$Config;

import javax.inject.Provider;

/**
 * Controls whether video prepare is enabled, depending on the device's condition.
 */
public class VideoPrepareController {

  private final Provider<VideoPrefetchExperiment$Config> configProvider;
  private final DeviceConditionHelper deviceConditionHelper;

  public VideoPrepareController (
      Provider<VideoPrefetchExperiment$Config> configProvider,
      DeviceConditionHelper deviceConditionHelper) {
    this.configProvider = configProvider;
    this.deviceConditionHelper = deviceConditionHelper;
  }

  public final boolean isPrefetchEnabled() {
    // The config is read through the provider on each call, not stored here. The Wi-Fi state picks
    // which flag applies.
    return deviceConditionHelper.isWifiConnected() ? configProvider.get().enabledOnWifi : configProvider.get().enabledOffWifi;
  }
}
