package com.facebook.auth.datastore;

import com.facebook.user.model.User;

import javax.annotation.Nullable;

/**
 * The signed-in user and viewer context.
 */
public interface LoggedInUserAuthDataStore extends AuthDataStore {

  boolean isLoggedIn();

  /**
   * The signed-in user, null when nobody is signed in.
   */
  @Nullable
  User getLoggedInUser();

  boolean isLoggingOut();
}
