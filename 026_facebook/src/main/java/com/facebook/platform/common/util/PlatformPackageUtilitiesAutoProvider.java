/*
 * Provider that constructs a fresh PlatformPackageUtilities on each call.
 */
package com.facebook.platform.common.util;

import android.app.ActivityManager;
import android.content.pm.PackageManager;

import com.facebook.inject.AbstractProvider;

public final class PlatformPackageUtilitiesAutoProvider extends AbstractProvider<PlatformPackageUtilities> {
  @Override
  public Object provide() {
    return newInstance();
  }

  public PlatformPackageUtilities newInstance() {
    // Both managers are fetched from the injector and passed in the constructor's parameter order,
    // package manager first.
    return new PlatformPackageUtilities(getInstance(PackageManager.class),
                                        getInstance(ActivityManager.class));
  }
}
