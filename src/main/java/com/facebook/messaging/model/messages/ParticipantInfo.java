/*
 * Pairs a user key with an optional display name; equals and hashCode use both, and a Parcel
 * carries the key and then the name. The comparator sorts participants for display by name and
 * falls back to the key string.
 */
package com.facebook.messaging.model.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.user.model.UserKey;
import com.google.common.base.Objects;
import com.google.common.base.Strings;

import java.util.Comparator;

import javax.annotation.Nullable;

/**
 * Who sent a message or takes part in a thread: the user's key and the name shown for them.
 */
public class ParticipantInfo implements Parcelable {

  /** Orders by name, then by key string, so equal names keep a stable order. */
  public static final Comparator<ParticipantInfo> comparator = new Comparator<ParticipantInfo>() {
    @Override
    public int compare(ParticipantInfo left, ParticipantInfo right) {
      // nullToEmpty lets a missing name sort as an empty string, so nameless participants come
      // first; for example, null against "Ann" compares "" with "Ann" and gives a negative result.
      int byName = Strings.nullToEmpty(left.name).compareTo(Strings.nullToEmpty(right.name));
      if (byName != 0) {
        return byName;
      }
      return left.userKey.toKeyString().compareTo(right.userKey.toKeyString());
    }
  };

  private final UserKey userKey;
  @Nullable private final String name;

  public ParticipantInfo(UserKey userKey, @Nullable String name) {
    this.userKey = userKey;
    this.name = name;
  }

  public UserKey getUserKey() {
    return userKey;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ParticipantInfo)) {
      return false;
    }
    ParticipantInfo other = (ParticipantInfo) o;
    // Two participants with the same key but different names are not equal.
    return Objects.equal(userKey, other.userKey) && Objects.equal(name, other.name);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(userKey, name);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(userKey, flags);
    dest.writeString(name);
  }

  public static final Parcelable.Creator<ParticipantInfo> CREATOR = new Parcelable.Creator<ParticipantInfo>() {
    @Override
    public ParticipantInfo createFromParcel(Parcel source) {
      // Java evaluates arguments left to right, so the key is read before the name, which matches
      // writeToParcel.
      return new ParticipantInfo(source.<UserKey>readParcelable(UserKey.class.getClassLoader()), source.readString());
    }

    @Override
    public ParticipantInfo[] newArray(int size) {
      return new ParticipantInfo[size];
    }
  };
}
