package com.facebook.orca.contacts.favorites;

import com.facebook.user.model.User;

/**
 * Receives the user of the favorite contact row whose delete button was clicked.
 */
public interface FavoriteContactRow$DeleteContactOnClickListener {
  void onDeleteContact(User user);
}
