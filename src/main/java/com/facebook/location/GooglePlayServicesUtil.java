/*
 * Checks, through the app's package manager, whether the Google Play services package is installed
 * and enabled.
 */
package com.facebook.location;

import android.content.Context;
import android.content.pm.PackageManager;

import javax.inject.Inject;

/**
 * Whether Google Play services, the fused location source, is on this device.
 */
public class GooglePlayServicesUtil {
  static final String PACKAGE_NAME = "com.google.android.gms";

  private final Context context;

  @Inject
  public GooglePlayServicesUtil(Context context) {
    this.context = context;
  }

  public boolean isAvailable() {
    try {
      // A package that is installed but disabled gives false; one that isn't installed throws
      // NameNotFoundException, which also gives false.
      return context.getPackageManager().getApplicationInfo(PACKAGE_NAME, 0).enabled;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
