package com.facebook.common.phonenumbers;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Phone number parsing. The parser library is not part of this build, so the module has no binding.
 */
public class PhoneNumbersModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
