package com.facebook.contacts.util;

import com.facebook.contacts.graphql.Contact;

import javax.annotation.Nullable;

/**
 * The picture a contact's users show: the contact's own picture, as the contacts query gave it.
 */
public class ContactPictureUtil {
  private ContactPictureUtil() {
  }

  /**
   * The url of the contact's picture, or null when it has none (a user without one shows a
   * placeholder).
   */
  @Nullable
  public static String a(Contact contact) {
    return contact.getPictureUrl();
  }
}
