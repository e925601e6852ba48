/*
 * Implements BatteryStateManager by fetching the last battery-changed broadcast on every query and
 * converting its extras. The level and scale become a fraction, and the status and plug type
 * become a ChargeState. getInstance keeps one shared copy, built from the application injector's
 * Context.
 */
package com.facebook.common.hardware;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads the battery state from the system's sticky battery broadcast.
 */
@Singleton
public class SystemBatteryStateManager implements BatteryStateManager {
  private static SystemBatteryStateManager sInstance;

  private final Context mContext;

  @Inject
  public SystemBatteryStateManager(Context context) {
    this.mContext = context;
  }

  public static SystemBatteryStateManager getInstance(InjectorLike injector) {
    synchronized (SystemBatteryStateManager.class) {
      if (sInstance == null) {
        sInstance = new SystemBatteryStateManager(
            injector.getApplicationInjector().getInstance(Context.class));
      }
      return sInstance;
    }
  }

  @Nullable
  private Intent getBatteryStatus() {
    // With a null receiver this registers nothing and only returns the sticky
    // ACTION_BATTERY_CHANGED intent, or null if none has been sent.
    return mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
  }

  @Override
  public float getBatteryLevel() {
    Intent status = getBatteryStatus();
    if (status == null) {
      return -1;
    }
    int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
    // Missing extras default to -1, and a non-positive scale would divide by zero, so both cases
    // report -1.
    if (level < 0 || scale <= 0) {
      return -1;
    }
    // For example, level 45 over scale 100 gives 0.45.
    return level / (float) scale;
  }

  @Override
  public ChargeState getChargeState() {
    Intent status = getBatteryStatus();
    if (status == null) {
      return ChargeState.UNKNOWN;
    }
    switch (status.getIntExtra(BatteryManager.EXTRA_STATUS, -1)) {
      // FULL is chosen by status alone, so a full battery that is plugged in reports FULL rather
      // than a charging state.
      case BatteryManager.BATTERY_STATUS_FULL:
        return ChargeState.FULL;
      case BatteryManager.BATTERY_STATUS_DISCHARGING:
        return ChargeState.DISCHARGING;
      case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
        return ChargeState.NOT_CHARGING;
      case BatteryManager.BATTERY_STATUS_CHARGING:
        // A charging status with an unlisted or missing plug type maps to UNKNOWN.
        switch (status.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)) {
          case BatteryManager.BATTERY_PLUGGED_AC:
            return ChargeState.CHARGING_AC;
          case BatteryManager.BATTERY_PLUGGED_USB:
            return ChargeState.CHARGING_USB;
          case BatteryManager.BATTERY_PLUGGED_WIRELESS:
            return ChargeState.CHARGING_WIRELESS;
          default:
            return ChargeState.UNKNOWN;
        }
      default:
        return ChargeState.UNKNOWN;
    }
  }
}
