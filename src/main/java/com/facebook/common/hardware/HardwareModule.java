/*
 * Registers the hardware bindings with the injector and computes the phone's country code for the
 * @PhoneIsoCountryCode String. The network, battery and screen providers delegate to each class's
 * static getInstance, which keeps one shared copy. The wake-lock manager is built by its provider
 * and scoped as a singleton instead.
 */
package com.facebook.common.hardware;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;

import java.util.Locale;

import javax.inject.Singleton;

/**
 * Binds what tells about the device: network, battery, screen, wake locks and the phone's
 * country.
 */
public class HardwareModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(FbNetworkManager.class).toProvider(new AbstractProvider<FbNetworkManager>() {
      @Override
      public FbNetworkManager get() {
        return FbNetworkManager.getInstance(this);
      }
    });
    // Requests for the interface resolve to the SystemBatteryStateManager binding below, so both
    // share the copy that getInstance keeps.
    bind(BatteryStateManager.class).to(SystemBatteryStateManager.class);
    bind(SystemBatteryStateManager.class).toProvider(
        new AbstractProvider<SystemBatteryStateManager>() {
          @Override
          public SystemBatteryStateManager get() {
            return SystemBatteryStateManager.getInstance(this);
          }
        });
    bind(ScreenPowerState.class).toProvider(new AbstractProvider<ScreenPowerState>() {
      @Override
      public ScreenPowerState get() {
        return ScreenPowerState.getInstance(this);
      }
    });
    bind(FbWakeLockManager.class).toProvider(new AbstractProvider<FbWakeLockManager>() {
      @Override
      public FbWakeLockManager get() {
        return new FbWakeLockManager(getInstance(Context.class));
      }
    }).in(Singleton.class);
    // The provider is unscoped and calls providePhoneIsoCountryCode on each get, so the code
    // reflects the SIM and network at lookup time.
    bind(String.class).annotatedWith(PhoneIsoCountryCode.class)
        .toProvider(new String_PhoneIsoCountryCodeMethodAutoProvider());
  }

  /**
   * The SIM's country, else the network's, else the locale's; upper case.
   */
  static String providePhoneIsoCountryCode(Context context) {
    TelephonyManager telephonyManager =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    String country = null;
    if (telephonyManager != null) {
      country = telephonyManager.getSimCountryIso();
      // An empty result counts as absent too. For example, SIM "" and network "us" give "US"; if
      // the locale has no country either, the result stays empty.
      if (country == null || country.isEmpty()) {
        country = telephonyManager.getNetworkCountryIso();
      }
    }
    if (country == null || country.isEmpty()) {
      country = Locale.getDefault().getCountry();
    }
    return country.toUpperCase(Locale.US);
  }
}
