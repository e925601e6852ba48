/*
 * Turns the device's battery level and charge state into a yes/no on retrying failed uploads and a
 * retry delay taken from the experiment config. updateBatteryState copies both readings into
 * fields that canRetry and getRetryDelay read, so it must run first. setConfig must also have
 * supplied a config before either method gets past the unknown-level check.
 */
package com.facebook.photos.upload.retry;

import com.facebook.common.hardware.BatteryStateManager;
import com.facebook.common.hardware.SystemBatteryStateManager;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.upload.abtest.AutoRetryPolicyQuickExperiment$Config;

import javax.inject.Inject;

public class BatteryPolicy {
  private final BatteryStateManager batteryStateManager;
  private float batteryLevel;
  BatteryStateManager.ChargeState chargeState;

  private AutoRetryPolicyQuickExperiment$Config config;

  private static BatteryPolicy create(InjectorLike injector) {
    return new BatteryPolicy(
        (BatteryStateManager) SystemBatteryStateManager.getInstance(injector));
  }

  public static BatteryPolicy fromInjector(InjectorLike injector) {
    return create(injector);
  }

  @Inject
  public BatteryPolicy(BatteryStateManager batteryStateManager) {
    this.batteryStateManager = batteryStateManager;
  }

  public void setConfig(AutoRetryPolicyQuickExperiment$Config config) {
    this.config = config;
  }

  public void updateBatteryState() {
    batteryLevel = batteryStateManager.getBatteryLevel();
    chargeState = batteryStateManager.getChargeState();
  }

  /**
   * Below minBatteryLevel the answer is no even while charging. Above it, charging is enough;
   * otherwise the level must reach minBatteryLevelNotCharging. For example, with limits of 20 and
   * 40, a level of 30 passes only while charging.
   */
  public boolean canRetry() {
    // a level of -1 means the battery level is unknown
    if (batteryLevel == -1.0F) {
      return true;
    }
    if (batteryLevel < config.minBatteryLevel) {
      return false;
    }
    return isCharging() || batteryLevel >= config.minBatteryLevelNotCharging;
  }

  /**
   * The checks run in order and the first match wins. An unknown level gives the medium delay.
   * Below the minimum gives the low delay, even while charging. Charging gives the high delay.
   * After that, the level is compared with lowBatteryLevel and then mediumBatteryLevel.
   */
  public long getRetryDelay() {
    if (batteryLevel == -1.0F) {
      return config.mediumBatteryRetryDelay;
    }
    if (batteryLevel < config.minBatteryLevel) {
      return config.lowBatteryRetryDelay;
    }
    if (isCharging()) {
      return config.highBatteryRetryDelay;
    }
    if (batteryLevel < config.lowBatteryLevel) {
      return config.lowBatteryRetryDelay;
    }
    if (batteryLevel < config.mediumBatteryLevel) {
      return config.mediumBatteryRetryDelay;
    }
    return config.highBatteryRetryDelay;
  }

  /**
   * A FULL state counts as charging, along with the three charging sources.
   */
  private boolean isCharging() {
    return chargeState == BatteryStateManager.ChargeState.CHARGING_AC ||
        chargeState == BatteryStateManager.ChargeState.CHARGING_USB ||
        chargeState == BatteryStateManager.ChargeState.CHARGING_WIRELESS ||
        chargeState == BatteryStateManager.ChargeState.FULL;
  }
}
