/*
 * Asks the system PowerManager whether the device is interactive, and reads it afresh on every
 * call. getInstance keeps one shared copy, created under the class lock from the application
 * injector's Context.
 */
package com.facebook.common.hardware;

import android.content.Context;
import android.os.PowerManager;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells whether the screen is on.
 */
@Singleton
public class ScreenPowerState {
  private static ScreenPowerState sInstance;

  private final PowerManager mPowerManager;

  @Inject
  public ScreenPowerState(Context context) {
    this.mPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
  }

  public static ScreenPowerState getInstance(InjectorLike injector) {
    synchronized (ScreenPowerState.class) {
      if (sInstance == null) {
        sInstance = new ScreenPowerState(
            injector.getApplicationInjector().getInstance(Context.class));
      }
      return sInstance;
    }
  }

  public boolean isScreenOn() {
    // Nothing is cached, so each call reports the current state.
    return mPowerManager.isInteractive();
  }
}
