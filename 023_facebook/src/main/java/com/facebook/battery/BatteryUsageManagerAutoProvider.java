/*
 * Builds BatteryUsageManager for the injector. provide delegates to createBatteryUsageManager,
 * which looks up the Context, PackageManager and LoggedInUserAuthDataStore instances and passes
 * them to the constructor in that order.
 */
package com.facebook.battery;

import android.content.Context;
import android.content.pm.PackageManager;

import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.inject.AbstractProvider;

public final class BatteryUsageManagerAutoProvider extends AbstractProvider<BatteryUsageManager> {

  @Override
  public Object provide() {
    return createBatteryUsageManager();
  }

  public BatteryUsageManager createBatteryUsageManager() {
    return new BatteryUsageManager(
      getInstance(Context.class
      ),
      getInstance(PackageManager.class
      ),
      getInstance(LoggedInUserAuthDataStore.class
      ));
  }
}
