package com.facebook.contacts.data;

import com.facebook.common.json.FbObjectMapper;
import com.facebook.contacts.graphql.Contact;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Throwables;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Writes a contact to, and reads it from, the JSON form the contacts store keeps it in.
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

  public String serializeContact(Contact contact) {
    try {
      return objectMapper.writeValueAsString(contact);
    } catch (IOException e) {
      throw Throwables.propagate(e);
    }
  }

  /** A stored contact that cannot be read is an error of the store: it is thrown unchecked. */
  public Contact deserializeContact(String json) {
    try {
      JsonParser parser = objectMapper.getFactory().createParser(json);
      // The contact's list fields read through the parser's codec, which must be this mapper.
      parser.setCodec(objectMapper);
      return objectMapper.readValue(parser, Contact.class);
    } catch (IOException e) {
      throw Throwables.propagate(e);
    }
  }
}
