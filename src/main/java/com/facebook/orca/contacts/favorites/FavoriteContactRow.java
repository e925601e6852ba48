package com.facebook.orca.contacts.favorites;

import com.facebook.contacts.picker.ContactPickerRow;
import com.facebook.user.model.User;

import javax.annotation.Nullable;

/**
 * Row model for one favorite contact. FavoriteContactItemView binds from getUser and calls
 * deleteContact.
 */
public class FavoriteContactRow implements ContactPickerRow {
  private final User user;
  @Nullable private FavoriteContactRow$DeleteContactOnClickListener deleteListener;

  public FavoriteContactRow(User user) {
    this.user = user;
  }

  public User getUser() {
    return user;
  }

  public void setOnDeleteListener(@Nullable FavoriteContactRow$DeleteContactOnClickListener listener) {
    this.deleteListener = listener;
  }

  /**
   * Without a listener the delete is ignored.
   */
  public void deleteContact() {
    if (deleteListener != null) {
      deleteListener.onDeleteContact(user);
    }
  }
}
