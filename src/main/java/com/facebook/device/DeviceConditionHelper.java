package com.facebook.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Answers questions about the device's current state that decide whether optional work (prefetch,
 * autoplay, calls) should run now, such as whether it is on wifi.
 */
@Singleton
public class DeviceConditionHelper {

  private static volatile DeviceConditionHelper instance;

  private final ConnectivityManager connectivityManager;

  @Inject
  public DeviceConditionHelper(Context context) {
    this.connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  /** Null only while no instance exists and the injector is null. */
  public static DeviceConditionHelper getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (DeviceConditionHelper.class) {
        if (instance == null && injector != null) {
          instance = new DeviceConditionHelper(
              injector.getApplicationInjector().getInstance(Context.class).getApplicationContext());
        }
      }
    }
    return instance;
  }

  /** The network in use now, or null when there is none. */
  @Nullable
  public NetworkInfo getActiveNetworkInfo() {
    return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
  }

  /**
   * Whether the device is in the condition that allows more optional work now: on wifi. Answers
   * {@code valueIfUnknown} when the device gives no connectivity information.
   */
  public boolean checkDeviceCondition(boolean valueIfUnknown) {
    if (connectivityManager == null) {
      return valueIfUnknown;
    }
    return isWifiConnected();
  }

  /** Whether the network in use now is a connected wifi network. */
  public boolean isWifiConnected() {
    NetworkInfo networkInfo = getActiveNetworkInfo();
    return networkInfo != null
        && networkInfo.isConnected()
        && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
  }
}
