package com.facebook.common.hardware;

import android.content.Context;
import android.os.PowerManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes the app's wake locks.
 */
@Singleton
public class FbWakeLockManager {
  private final PowerManager mPowerManager;

  @Inject
  public FbWakeLockManager(Context context) {
    this.mPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
  }

  /**
   * A reference-counted partial wake lock (the CPU stays on) with the given tag.
   */
  public PowerManager.WakeLock newPartialWakeLock(String tag) {
    PowerManager.WakeLock wakeLock =
        mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
    wakeLock.setReferenceCounted(true);
    return wakeLock;
  }
}
