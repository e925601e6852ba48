/*
 * A READ_THREAD messaging notification carrying an immutable map of string keys to read
 * timestamps, which is written to and read from a Parcel after the base fields.
 */
package com.facebook.orca.notify;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableMap;

public class ReadThreadNotification extends MessagingNotification {
  public static final Parcelable.Creator<ReadThreadNotification> CREATOR = new ReadThreadNotification$1();

  private final ImmutableMap<String, Long> readTimestamps;

  public ReadThreadNotification(ImmutableMap<String, Long> readTimestamps)
  {
    super(MessagingNotification$Type.READ_THREAD);
    this.readTimestamps = readTimestamps;
  }

  private ReadThreadNotification(Parcel p) {
    super(p);
    // readHashMap returns a mutable HashMap, which is copied into an ImmutableMap; copyOf throws
    // if any key or value is null.
    this.readTimestamps = ImmutableMap.copyOf(p.readHashMap(null));
  }

  public ImmutableMap<String, Long> getReadTimestamps() {
    return this.readTimestamps;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel p, int flags) {
    super.writeBaseFields(p);
    p.writeMap(this.readTimestamps);
  }
}
