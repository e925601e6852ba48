/*
 * Pairs a User.Type with an id, both required non-null; equality and hashing use both, so the same
 * id under two types gives two different keys. The string from toKeyString is parsed back by
 * fromString, and a Parcel carries the type name and then the id.
 */
package com.facebook.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Identifies a user: the kind of id and the id. Its key string is "TYPE:id".
 */
public class UserKey implements Parcelable {

  private final User.Type type;
  private final String id;

  public UserKey(User.Type type, String id) {
    this.type = Preconditions.checkNotNull(type);
    this.id = Preconditions.checkNotNull(id);
  }

  public static UserKey fromFbId(String fbId) {
    return new UserKey(User.Type.FACEBOOK, fbId);
  }

  /**
   * The key of a key string made by {@link #toKeyString}; null for any other string.
   */
  @Nullable
  public static UserKey fromString(@Nullable String keyString) {
    if (keyString == null) {
      return null;
    }
    int colon = keyString.indexOf(':');
    // Without a colon, or with nothing before the first one, there is no type to read.
    if (colon <= 0) {
      return null;
    }
    try {
      // Splits at the first colon, so the id keeps any later colons: "FACEBOOK:a:b" gives id
      // "a:b". An unknown type name makes valueOf throw IllegalArgumentException, which turns into
      // null.
      return new UserKey(User.Type.valueOf(keyString.substring(0, colon)), keyString.substring(colon + 1));
    } catch (IllegalArgumentException e) {
      return null;
    }
  }

  public User.Type getType() {
    return type;
  }

  public String getId() {
    return id;
  }

  /** Whether the key names a Facebook user (not a contact, phone number or email). */
  public boolean isFacebook() {
    return type == User.Type.FACEBOOK;
  }

  public String toKeyString() {
    return type.name() + ":" + id;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof UserKey)) {
      return false;
    }
    UserKey other = (UserKey) o;
    // Types are enum constants, so comparing by identity is enough.
    return type == other.type && id.equals(other.id);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(type, id);
  }

  @Override
  public String toString() {
    return toKeyString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Type goes first and id second; createFromParcel reads them in that order, so both sides must
    // change together.
    dest.writeString(type.name());
    dest.writeString(id);
  }

  public static final Parcelable.Creator<UserKey> CREATOR = new Parcelable.Creator<UserKey>() {
    @Override
    public UserKey createFromParcel(Parcel source) {
      return new UserKey(User.Type.valueOf(source.readString()), source.readString());
    }

    @Override
    public UserKey[] newArray(int size) {
      return new UserKey[size];
    }
  };
}
