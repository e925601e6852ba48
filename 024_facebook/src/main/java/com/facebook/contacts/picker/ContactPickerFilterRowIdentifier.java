/*
 * Identifies a contact picker row by one non-null string key. The two factories build that key
 * from a kind prefix and an id, joined with the "%s:%s" pattern. Equality and hash code depend
 * only on that key, so a user row and a thread row whose raw id text matches still differ by
 * prefix.
 */
package com.facebook.contacts.picker;

import com.facebook.common.util.StringUtil;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

/**
 * An identifier for a row.
 */
public final class ContactPickerFilterRowIdentifier {

  private final String key;

  private ContactPickerFilterRowIdentifier(@Nonnull String key) {
    // Rejecting null here lets hashCode call key.hashCode() with no null check.
    this.key = Preconditions.checkNotNull(key);
  }

  public static ContactPickerFilterRowIdentifier forUserId(String userId) {
    return new ContactPickerFilterRowIdentifier(formatKey("user_id", userId));
  }

  public static ContactPickerFilterRowIdentifier forThreadKey(ThreadKey threadKey) {
    return new ContactPickerFilterRowIdentifier(formatKey("thread_key", threadKey.toKeyString()));
  }

  private static String formatKey(String prefix, String suffix) {
    return StringUtil.format("%s:%s", prefix, suffix);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof ContactPickerFilterRowIdentifier)) {
      return false;
    }

    ContactPickerFilterRowIdentifier other = (ContactPickerFilterRowIdentifier) o;
    return Objects.equal(this.key, other.key);
  }

  @Override
  public final int hashCode() {
    return key.hashCode();
  }
}
