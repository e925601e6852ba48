package com.facebook.contacts.graphql;

import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;

/**
 * The user keys a contact can be looked up by: its profile (a FACEBOOK key) and its contact entry
 * (a FACEBOOK_CONTACT key), each when the contact has that id.
 */
public class ContactUserKey {
  private ContactUserKey() {
  }

  public static ImmutableList<UserKey> getUserKeys(Contact contact) {
    ImmutableList.Builder<UserKey> keys = ImmutableList.builder();
    if (contact.getProfileFbid() != null) {
      keys.add(new UserKey(User.Type.FACEBOOK, contact.getProfileFbid()));
    }
    if (contact.getContactId() != null) {
      keys.add(new UserKey(User.Type.FACEBOOK_CONTACT, contact.getContactId()));
    }
    return keys.build();
  }
}
