package com.facebook.user.cache;

import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;

import javax.annotation.Nullable;

/**
 * The users the app already knows, by key.
 */
public interface UserCache {

  /**
   * The user under this key, null when the cache does not hold it.
   */
  @Nullable
  User getUser(UserKey key);
}
