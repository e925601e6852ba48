package com.facebook.device_id;

import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The id of this install of the app on this device: made at random the first time it is asked
 * for, and kept in the shared preferences from then on.
 */
@Singleton
public class UniqueIdForDeviceHolder {

  public static final PrefKey DEVICE_ID = SharedPrefKeys.ROOT.extend("device_id/unique_id");

  private static UniqueIdForDeviceHolder sInstance;

  private final FbSharedPreferences sharedPreferences;

  @Inject
  public UniqueIdForDeviceHolder(FbSharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  public static synchronized UniqueIdForDeviceHolder getInstance(InjectorLike injector) {
    if (sInstance == null) {
      sInstance = new UniqueIdForDeviceHolder(
          injector.getApplicationInjector().getInstance(FbSharedPreferences.class));
    }
    return sInstance;
  }

  public synchronized String getDeviceId() {
    String deviceId = sharedPreferences.getString(DEVICE_ID, null);
    if (deviceId == null) {
      deviceId = UUID.randomUUID().toString();
      sharedPreferences.edit().putString(DEVICE_ID, deviceId).commit();
    }
    return deviceId;
  }
}
