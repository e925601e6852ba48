/*
 * The static getInstance and get both return PhoneNumbersModule's PhoneNumberUtil, which is the
 * library's one shared instance, so every injection point gets the same object.
 */
package com.facebook.common.phonenumbers;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * Provides the {@link PhoneNumberUtil} of {@link PhoneNumbersModule}.
 */
public final class PhoneNumberUtilMethodAutoProvider extends AbstractProvider<PhoneNumberUtil> {
  /**
   * The injector argument is not used.
   */
  public static PhoneNumberUtil getInstance(InjectorLike injector) {
    return PhoneNumbersModule.providePhoneNumberUtil();
  }

  @Override
  public PhoneNumberUtil get() {
    return PhoneNumbersModule.providePhoneNumberUtil();
  }
}
