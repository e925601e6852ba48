/*
 * Carries a map from string keys to Long read times as a parcelable messaging notification of type
 * READ_THREAD. writeToParcel writes the superclass's common fields and then the map, and the
 * parcel constructor reads them back in that same order.
 */
package com.facebook.orca.notify;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableMap;

public class ReadThreadNotification extends MessagingNotification {
  public static final Parcelable.Creator<ReadThreadNotification> CREATOR
      = new Parcelable.Creator<ReadThreadNotification>() {

    @Override
    public ReadThreadNotification createFromParcel(Parcel parcel) {
      return new ReadThreadNotification(parcel);
    }

    @Override
    public ReadThreadNotification[] newArray(int size) {
      return new ReadThreadNotification[size];
    }
  };

  /**
   * Immutable, so getThreadReadTimes can return the field itself without a defensive copy.
   */
  private final ImmutableMap<String, Long> threadReadTimes;

  public ReadThreadNotification(ImmutableMap<String, Long> threadReadTimes) {
    super(Type.READ_THREAD);
    this.threadReadTimes = threadReadTimes;
  }

  private ReadThreadNotification(Parcel parcel) {
    super(parcel);

    // readHashMap rebuilds a HashMap, so after copyOf the entries follow hash order, not the
    // sender's order. copyOf throws if any key or value is null.
    this.threadReadTimes = ImmutableMap.copyOf(parcel.readHashMap(null));
  }

  public final ImmutableMap<String, Long> getThreadReadTimes() {
    return threadReadTimes;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeCommonFields(dest);

    dest.writeMap(threadReadTimes);
  }
}
