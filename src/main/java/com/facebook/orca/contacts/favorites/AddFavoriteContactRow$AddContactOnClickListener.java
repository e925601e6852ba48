package com.facebook.orca.contacts.favorites;

import com.facebook.user.model.User;

/**
 * Receives the user of the clicked contact row.
 */
public interface AddFavoriteContactRow$AddContactOnClickListener {
  void onContactClicked(User user);
}
