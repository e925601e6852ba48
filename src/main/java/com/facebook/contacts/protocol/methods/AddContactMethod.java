package com.facebook.contacts.protocol.methods;

import com.facebook.common.hardware.PhoneIsoCountryCode;
import com.facebook.user.util.UserPhoneNumberUtil;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The server method that adds a contact by phone number, which the contacts web module binds. It
 * reads the number with the phone number util, in the country of the phone's country code, read
 * when needed. Nothing in this tree runs it yet, so it has no request of its own.
 */
public class AddContactMethod {
  private final UserPhoneNumberUtil phoneNumberUtil;
  private final Provider<String> countryCodeProvider;

  @Inject
  public AddContactMethod(
      UserPhoneNumberUtil phoneNumberUtil, @PhoneIsoCountryCode Provider<String> countryCodeProvider) {
    this.phoneNumberUtil = phoneNumberUtil;
    this.countryCodeProvider = countryCodeProvider;
  }
}
