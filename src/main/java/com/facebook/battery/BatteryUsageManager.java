package com.facebook.battery;

import android.content.Context;
import android.content.pm.PackageManager;

import com.facebook.auth.datastore.LoggedInUserAuthDataStore;

/**
 * The app's battery usage manager, one per app (BatteryModule binds it as a singleton). It holds
 * what it is built with: the app context, the package manager and the logged-in user's auth store.
 */
public class BatteryUsageManager {
  private final Context context;
  private final PackageManager packageManager;
  private final LoggedInUserAuthDataStore loggedInUserAuthDataStore;

  public BatteryUsageManager(
      Context context,
      PackageManager packageManager,
      LoggedInUserAuthDataStore loggedInUserAuthDataStore) {
    this.context = context;
    this.packageManager = packageManager;
    this.loggedInUserAuthDataStore = loggedInUserAuthDataStore;
  }
}
