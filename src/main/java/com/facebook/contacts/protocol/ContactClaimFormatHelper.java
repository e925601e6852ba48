package com.facebook.contacts.protocol;

import com.fasterxml.jackson.core.JsonFactory;

/**
 * Formats the contact claims (phone numbers, emails) that contact uploads send, as JSON written
 * with the injector's JSON factory.
 */
public class ContactClaimFormatHelper {
  private final JsonFactory jsonFactory;

  public ContactClaimFormatHelper(JsonFactory jsonFactory) {
    this.jsonFactory = jsonFactory;
  }
}
