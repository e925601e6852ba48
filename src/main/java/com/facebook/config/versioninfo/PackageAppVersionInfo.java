/*
 * Reads the app's version name from the package manager once, at construction, and returns that
 * stored value on every later call.
 */
package com.facebook.config.versioninfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The version the package manager reports for this app.
 */
public class PackageAppVersionInfo implements AppVersionInfo {

  private final String versionName;

  public PackageAppVersionInfo(Context context) {
    PackageInfo info;
    try {
      info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      info = null;
    }
    // A package that is not found and a null version name both leave the empty string, so
    // getVersionName never returns null.
    this.versionName = info == null || info.versionName == null ? "" : info.versionName;
  }

  @Override
  public String getVersionName() {
    return versionName;
  }
}
