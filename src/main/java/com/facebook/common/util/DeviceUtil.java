/*
 * Reports whether a package is installed by asking the package manager for it and treating a
 * not-found error as absent.
 */
package com.facebook.common.util;

import android.content.pm.PackageManager;

/**
 * Facts about the device's installed apps.
 */
public final class DeviceUtil {
  private DeviceUtil() {
  }

  public static boolean isAppInstalled(PackageManager packageManager, String packageName) {
    try {
      // Only whether this lookup throws matters; flags 0 asks for no extra details.
      packageManager.getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
