package com.facebook.common.hardware;

import android.os.PowerManager;

/**
 * Holds one partial wake lock for a component: each acquire() must be matched by a release().
 */
public class WakeLockHolder {
  private final PowerManager.WakeLock mWakeLock;

  public WakeLockHolder(FbWakeLockManager wakeLockManager, String tag) {
    this.mWakeLock = wakeLockManager.newPartialWakeLock(tag);
  }

  public void acquire() {
    mWakeLock.acquire();
  }

  public void release() {
    if (mWakeLock.isHeld()) {
      mWakeLock.release();
    }
  }

  public boolean isHeld() {
    return mWakeLock.isHeld();
  }
}
