/*
 * Holds a user id and access token, compared by value: instances with equal fields are equal and
 * hash alike, and Objects.equal and Objects.hashCode handle null fields.
 */
package com.facebook.auth.credentials;

import com.google.common.base.Objects;

/**
 * A user id and the access token the server gave that user.
 */
public class UserTokenCredentials {

  private final String userId;
  private final String accessToken;

  public UserTokenCredentials(String userId, String accessToken) {
    this.userId = userId;
    this.accessToken = accessToken;
  }

  public String getUserId() {
    return userId;
  }

  public String getAccessToken() {
    return accessToken;
  }

  @Override
  public boolean equals(Object o) {
    // Rejects null and objects of other types, while a subclass instance passes this check.
    if (!(o instanceof UserTokenCredentials)) {
      return false;
    }
    UserTokenCredentials other = (UserTokenCredentials) o;
    return Objects.equal(userId, other.userId) && Objects.equal(accessToken, other.accessToken);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(userId, accessToken);
  }
}
