/*
 * Value key pairing a thread key with a user id, so it can key hash maps and sets; equality and
 * hash cover both fields.
 */
package com.facebook.orca.sync.tempcache;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.google.common.base.Objects;

/**
 * A participant of a thread, the key of a seen state not yet committed.
 */
public class SeenStateKey {
  final ThreadKey threadKey;
  final String userId;

  public SeenStateKey(ThreadKey threadKey, String userId) {
    this.threadKey = threadKey;
    this.userId = userId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SeenStateKey)) {
      return false;
    }
    SeenStateKey other = (SeenStateKey) o;
    // Objects.equal treats two nulls as equal, so keys with a null field still match each other.
    return Objects.equal(threadKey, other.threadKey) && Objects.equal(userId, other.userId);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(threadKey, userId);
  }
}
