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
    // which prefetch length applies; a length of zero turns prefetch off on that network.
    VideoPrefetchExperiment$Config config = configProvider.get();
    return config.enabled
        && (deviceConditionHelper.isWifiConnected()
            ? config.wifiPrefetchLength > 0 : config.cellPrefetchLength > 0);
  }
}
