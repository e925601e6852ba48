/*
 * Wraps the credentials a sign-in produced and gives out the user id read from them.
 */
package com.facebook.auth.component;

import com.facebook.auth.credentials.UserTokenCredentials;

import javax.annotation.Nullable;

/**
 * What a sign-in gave: the user's credentials.
 */
public class AuthenticationResult {

  private final UserTokenCredentials credentials;

  public AuthenticationResult(UserTokenCredentials credentials) {
    this.credentials = credentials;
  }

  public UserTokenCredentials getCredentials() {
    return credentials;
  }

  @Nullable
  public String getUserId() {
    // The id is read from the credentials on each call rather than stored here.
    return credentials.getUserId();
  }
}
