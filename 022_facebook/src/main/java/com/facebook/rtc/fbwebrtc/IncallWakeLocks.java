/*
 * Holds the Android power locks used during a call: a proximity wake lock that turns the screen
 * off near the ear, a partial wake lock that keeps the CPU running, and a high-performance Wi-Fi
 * lock. Each acquire method creates its lock on first use with reference counting off, and
 * acquires it only when it is not already held, so repeated calls leave a single held lock. Each
 * release method frees a held lock and drops it, so the next acquire builds a fresh one. The
 * acquire and release methods synchronize on the instance, and getInstance builds one shared
 * instance lazily.
 */
package com.facebook.rtc.fbwebrtc;

import android.net.wifi.WifiManager;
import android.net.wifi.WifiManager.WifiLock;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;

import com.facebook.common.android.PowerManagerMethodAutoProvider;
import com.facebook.common.android.WifiManagerMethodAutoProvider;
import com.facebook.device.DeviceConditionHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class IncallWakeLocks {
  private final PowerManager powerManager;
  private final WifiManager wifiManager;
  private final DeviceConditionHelper deviceConditionHelper;
  /* Whether a proximity wake lock can be created, i.e. whether the screen can be turned off
  while the phone is held to the ear. */
  private final boolean wakeLockSupported;
  /**
   * Null until the matching acquire runs, and null again after release; the partial and Wi-Fi lock
   * fields follow the same cycle.
   */
  private WakeLock proximityWakeLock;
  private WakeLock partialWakeLock;
  private WifiLock wifiLock;
  /**
   * The shared instance, read and written by getInstance under the class lock.
   */
  private static IncallWakeLocks instance;

  private static IncallWakeLocks createInstance(InjectorLike injector) {
    return new IncallWakeLocks(PowerManagerMethodAutoProvider.getPowerManager(injector), WifiManagerMethodAutoProvider.getWifiManager(injector), DeviceConditionHelper.getInstance(injector));
  }

  @Inject
  public IncallWakeLocks(
      PowerManager powerManager, WifiManager wifiManager,
      DeviceConditionHelper deviceConditionHelper) {
    this.powerManager = powerManager;
    this.wifiManager = wifiManager;
    this.deviceConditionHelper = deviceConditionHelper;
    // Probed once here; when the probe fails, acquireProximityLock does nothing for the life of
    // the object.
    this.wakeLockSupported = isWakeLockSupported(powerManager);
  }

  private static boolean isWakeLockSupported(PowerManager powerManager) {
    try {
      // A null result counts as unsupported, and so does any exception thrown while creating the
      // lock.
      WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
          "IncallWakeLocks");
      return wakeLock != null;
    } catch (Exception e) {
      return false;
    }
  }

  public synchronized void acquireProximityLock() {
    if (wakeLockSupported) {
      if (proximityWakeLock == null) {
        proximityWakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
            "IncallWakeLocks");
        // With reference counting off, one release frees the lock however many times acquire ran.
        proximityWakeLock.setReferenceCounted(false);
      }

      if (!proximityWakeLock.isHeld()) {
        proximityWakeLock.acquire();
      }
    }
  }

  public synchronized void releaseProximityLock() {
    if (proximityWakeLock != null && proximityWakeLock.isHeld()) {
      proximityWakeLock.release();
    }
    proximityWakeLock = null;
  }

  public synchronized void acquirePartialLock() {
    // Unlike the proximity lock, this lock is not gated on a support check.
    if (partialWakeLock == null) {
      partialWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "IncallWakeLocks");
      partialWakeLock.setReferenceCounted(false);
    }

    if (!partialWakeLock.isHeld()) {
      partialWakeLock.acquire();
    }
  }

  public synchronized void releasePartialLock() {
    if (partialWakeLock != null && partialWakeLock.isHeld()) {
      partialWakeLock.release();
    }
    partialWakeLock = null;
  }

  public synchronized void acquireWifiLock() {
    // When Wi-Fi is not connected nothing is created or acquired, so a later release only resets
    // the field.
    if (deviceConditionHelper.isWifiConnected()) {
      if (wifiLock == null) {
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF,
            "IncallWakeLocks");
        wifiLock.setReferenceCounted(false);
      }

      if (!wifiLock.isHeld()) {
        wifiLock.acquire();
      }
    }
  }

  public synchronized void releaseWifiLock() {
    if (wifiLock != null && wifiLock.isHeld()) {
      wifiLock.release();
    }
    wifiLock = null;
  }

  public boolean isScreenOn() {
    return powerManager.isScreenOn();
  }

  public static IncallWakeLocks getInstance(@Nullable InjectorLike injector) {
    synchronized (IncallWakeLocks.class) {
      // With a null injector nothing is built: the call returns the existing instance, or null
      // when none has been created yet.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            // Built from the application injector inside the singleton scope; the finally blocks
            // exit the two scopes in reverse order even if construction throws.
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }
}
