/*
 * Wraps one user for a phone contact row; the user is fixed at construction and only read
 * afterwards.
 */
package com.facebook.contacts.picker;

import com.facebook.user.model.User;

/** Row for a phone contact. */
public class ContactPickerPhoneContactRow implements ContactPickerRow {
  private User user;

  public ContactPickerPhoneContactRow(User user) {
    this.user = user;
  }

  public User getUser() {
    return user;
  }
}
