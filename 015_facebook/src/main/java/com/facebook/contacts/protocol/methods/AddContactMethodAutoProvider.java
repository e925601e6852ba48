/*
 * Builds an AddContactMethod from the injected UserPhoneNumberUtil and a Provider of the
 * PhoneIsoCountryCode-annotated String, passing the Provider rather than a fixed country code
 * value.
 */
package com.facebook.contacts.protocol.methods;

import com.facebook.common.hardware.PhoneIsoCountryCode;
import com.facebook.inject.AbstractProvider;
import com.facebook.user.util.UserPhoneNumberUtil;

public final class AddContactMethodAutoProvider extends AbstractProvider<AddContactMethod> {
  @Override
  public AddContactMethod get() {
    return new AddContactMethod(getInstance(UserPhoneNumberUtil.class), getProviderWithAnnotation(String.class, PhoneIsoCountryCode.class));
  }
}
