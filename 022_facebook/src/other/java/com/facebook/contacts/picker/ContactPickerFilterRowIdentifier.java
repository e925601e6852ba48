/*
 * Identifies a picker row by a single prefixed string, and equality and hashing use only that
 * string. The prefix keeps a user id and a thread key with the same text apart, so the two kinds
 * never compare equal.
 */
package com.facebook.contacts.picker;

import com.facebook.common.util.StringUtil;
import com.facebook.messaging.model.threads.ThreadKey;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

/**
 * Used to identify a row in the UI.
 */
public final class ContactPickerFilterRowIdentifier {
  private final String value;

  private ContactPickerFilterRowIdentifier(@Nonnull String value) {
    // A null key string throws NullPointerException here.
    this.value = Preconditions.checkNotNull(value);
  }

  public static ContactPickerFilterRowIdentifier forUserId(String userId) {
    return new ContactPickerFilterRowIdentifier(buildKey("user_id", userId));
  }

  public static ContactPickerFilterRowIdentifier forThread(ThreadKey threadKey) {
    return new ContactPickerFilterRowIdentifier(buildKey("thread_key", threadKey.toKeyString()));
  }

  /**
   * Joins the kind and the value with a colon: forUserId("42") gives the key "user_id:42".
   */
  public static String buildKey(String id, String value) {
    return StringUtil.format("%s:%s", id, value);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ContactPickerFilterRowIdentifier)) {
      return false;
    }

    ContactPickerFilterRowIdentifier that = (ContactPickerFilterRowIdentifier) o;
    return Objects.equal(value, that.value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }
}
