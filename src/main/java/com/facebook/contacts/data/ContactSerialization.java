package com.facebook.contacts.data;

import com.facebook.common.json.FbObjectMapper;
import com.facebook.contacts.graphql.Contact;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Throwables;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Reads a contact from the JSON form the contacts store keeps it in.
 */
public class ContactSerialization {
  private final ObjectMapper objectMapper;

  @Inject
  public ContactSerialization(ObjectMapper objectMapper) {
    this.objectMapper = objectMapper;
  }

  public static ContactSerialization getInstance(InjectorLike injector) {
    return new ContactSerialization(FbObjectMapper.getInstance(injector));
  }

  /** A stored contact that cannot be read is an error of the store: it is thrown unchecked. */
  public Contact deserializeContact(String json) {
    try {
      return objectMapper.readValue(json, Contact.class);
    } catch (IOException e) {
      throw Throwables.propagate(e);
    }
  }
}
