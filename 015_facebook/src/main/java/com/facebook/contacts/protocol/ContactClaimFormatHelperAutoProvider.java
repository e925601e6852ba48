/*
 * Builds a ContactClaimFormatHelper for the injector, handing it the JsonFactory instance the
 * injector supplies for that type.
 */
package com.facebook.contacts.protocol;

import com.facebook.inject.AbstractProvider;
import com.fasterxml.jackson.core.JsonFactory;

public final class ContactClaimFormatHelperAutoProvider extends AbstractProvider<ContactClaimFormatHelper> {
  @Override
  public ContactClaimFormatHelper get() {
    return new ContactClaimFormatHelper(getInstance(JsonFactory.class));
  }
}
