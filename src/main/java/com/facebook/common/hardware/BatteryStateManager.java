package com.facebook.common.hardware;

/**
 * Tells the battery's level and whether it charges.
 */
public interface BatteryStateManager {
  /**
   * The charge level from 0 to 1, or -1 when unknown.
   */
  float getBatteryLevel();

  ChargeState getChargeState();

  enum ChargeState {
    UNKNOWN,
    DISCHARGING,
    NOT_CHARGING,
    CHARGING_AC,
    CHARGING_USB,
    CHARGING_WIRELESS,
    FULL
  }
}
