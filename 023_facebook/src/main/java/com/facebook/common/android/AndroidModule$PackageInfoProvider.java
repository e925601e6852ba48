/*
 * Supplies this app's PackageInfo by asking the injected PackageManager about the injected
 * Context's package name.
 */
package com.facebook.common.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.facebook.inject.AbstractProvider;

class AndroidModule$PackageInfoProvider extends AbstractProvider {
  @Override
  public Object get() {
    return getPackageInfo();
  }

  public PackageInfo getPackageInfo() {
    PackageManager packageManager = (PackageManager)getInstance(PackageManager.class);
    String packageName = ((Context)getInstance(Context.class)).getPackageName();
    try {
      // Flags 0 request only the basic fields, so arrays such as activities or permissions stay
      // unfilled.
      PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
      return packageInfo;
    } catch (PackageManager.NameNotFoundException e) {
      // A missing package surfaces as an unchecked RuntimeException wrapping the original
      // exception.
      throw new RuntimeException(e);
    }
  }
}
