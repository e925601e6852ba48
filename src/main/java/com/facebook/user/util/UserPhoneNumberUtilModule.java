package com.facebook.user.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.facebook.common.hardware.HardwareModule;
import com.facebook.common.phonenumbers.PhoneNumbersModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;

import javax.annotation.Nullable;

/**
 * Binds {@link UserPhoneNumberUtil} and the logged-in user's own phone number that it reads.
 */
public class UserPhoneNumberUtilModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(HardwareModule.class);
    installModule(PhoneNumbersModule.class);

    bind(UserPhoneNumberUtil.class).toProvider(new AbstractProvider<UserPhoneNumberUtil>() {
      @Override
      public UserPhoneNumberUtil get() {
        return UserPhoneNumberUtil.getInstance(this);
      }
    });
    bind(String.class).annotatedWith(LoggedInUserPhoneNumber.class)
        .toProvider(new String_LoggedInUserPhoneNumberMethodAutoProvider());
  }

  /**
   * The line number of the phone the user is logged in on, as the SIM gives it; null when the
   * SIM gives none or the app may not read it.
   */
  @Nullable
  static String provideLoggedInUserPhoneNumber(Context context) {
    TelephonyManager telephonyManager =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    if (telephonyManager == null) {
      return null;
    }
    try {
      String number = telephonyManager.getLine1Number();
      return number == null || number.isEmpty() ? null : number;
    } catch (SecurityException e) {
      return null;
    }
  }
}
