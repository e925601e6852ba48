package com.facebook.orca.contacts.favorites;

import com.facebook.contacts.picker.ContactPickerRow;
import com.facebook.user.model.User;

import javax.annotation.Nullable;

/**
 * Picker row for adding one person as a favorite. The user is fixed, but the click listener can be
 * swapped.
 */
public class AddFavoriteContactRow implements ContactPickerRow {
  private final User user;
  @Nullable private AddFavoriteContactRow$AddContactOnClickListener clickListener;

  public AddFavoriteContactRow(User user) {
    this.user = user;
  }

  public User getUser() {
    return user;
  }

  public void setOnClickListener(@Nullable AddFavoriteContactRow$AddContactOnClickListener listener) {
    this.clickListener = listener;
  }

  /**
   * Without a listener the click is ignored.
   */
  public void performClick() {
    if (clickListener != null) {
      clickListener.onContactClicked(user);
    }
  }
}
