package com.facebook.messaging.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.facebook.common.android.PackageManagerMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Whether the separate messenger app is installed on this device, and which version.
 */
public class MessengerAppUtils {
  private static final String MESSENGER_PACKAGE_NAME = "com.facebook.orca";

  private final PackageManager packageManager;

  @Inject
  public MessengerAppUtils(PackageManager packageManager) {
    this.packageManager = packageManager;
  }

  public static MessengerAppUtils getInstance(InjectorLike injector) {
    return new MessengerAppUtils(PackageManagerMethodAutoProvider.getPackageManager(injector));
  }

  public boolean isMessengerAppInstalled() {
    return getPackageInfo() != null;
  }

  /**
   * The installed version name, or null when the app is not installed.
   */
  @Nullable
  public String getMessengerVersion() {
    PackageInfo info = getPackageInfo();
    return info == null ? null : info.versionName;
  }

  /**
   * Compares dotted version numbers part by part; a missing part counts as 0. False when the app
   * is not installed or its version can't be read.
   */
  public boolean isVersionAtLeast(String minVersion) {
    String version = getMessengerVersion();
    if (version == null) {
      return false;
    }
    String[] installed = version.split("\\.");
    String[] wanted = minVersion.split("\\.");
    for (int i = 0; i < Math.max(installed.length, wanted.length); i++) {
      int have = i < installed.length ? leadingNumber(installed[i]) : 0;
      int want = i < wanted.length ? leadingNumber(wanted[i]) : 0;
      if (have != want) {
        return have > want;
      }
    }
    return true;
  }

  private static int leadingNumber(String part) {
    int end = 0;
    while (end < part.length() && Character.isDigit(part.charAt(end))) {
      end++;
    }
    return end == 0 ? 0 : Integer.parseInt(part.substring(0, Math.min(end, 9)));
  }

  @Nullable
  private PackageInfo getPackageInfo() {
    try {
      return packageManager.getPackageInfo(MESSENGER_PACKAGE_NAME, 0);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }
}
