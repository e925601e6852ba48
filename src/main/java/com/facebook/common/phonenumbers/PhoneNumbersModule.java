package com.facebook.common.phonenumbers;

import com.facebook.inject.AbstractLibraryModule;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * Phone number parsing and formatting: binds the phone number library's {@link PhoneNumberUtil}.
 */
public class PhoneNumbersModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(PhoneNumberUtil.class).toProvider(new PhoneNumberUtilMethodAutoProvider());
  }

  /** The library's one instance, which holds the metadata of every region. */
  static PhoneNumberUtil providePhoneNumberUtil() {
    return PhoneNumberUtil.getInstance();
  }
}
