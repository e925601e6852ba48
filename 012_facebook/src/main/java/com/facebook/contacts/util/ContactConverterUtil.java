/*
 * Turns a Contact into User objects, one for each of the contact's user keys, all sharing the
 * contact's name, picture URL and Messenger flag. The conversion is static and keeps no state, so
 * the instance returned by getInstance carries no data.
 */
package com.facebook.contacts.util;

import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.graphql.ContactUserKey;
import com.facebook.user.model.User;
import com.facebook.user.model.UserBuilder;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class ContactConverterUtil {

  private static ContactConverterUtil newInstance() {
    return new ContactConverterUtil();
  }

  @Inject
  public ContactConverterUtil() {
  }

  public static ContactConverterUtil getInstance() {
    // Each call returns a fresh object; nothing is cached.
    return newInstance();
  }

  /**
   * Builds one User per key returned by ContactUserKey.getUserKeys(contact), all carrying the same contact
   * fields. If there are no keys, the result is an empty list.
   */
  public static ImmutableList<User> getUsers(Contact contact) {
    UserBuilder userBuilder = buildUserBuilder(contact);
    ImmutableList.Builder<User> builder = ImmutableList.builder();
    for (UserKey userKey : ContactUserKey.getUserKeys(contact)) {
      // The single builder is reused on every pass, so setId replaces the previous key's id before
      // each build. Name, picture and Messenger flag are set once in buildUserBuilder and carry
      // over, so the built Users differ only in their id.
      userBuilder.setId(userKey.getType(), userKey.getId());
      builder.add(userBuilder.build());
    }
    return builder.build();
  }

  private static UserBuilder buildUserBuilder(Contact contact) {
    return new UserBuilder().setName(contact.getName()).setPictureUrl(ContactPictureUtil.a(contact)).setIsMessengerUser(contact.hasMessenger());
  }

}
