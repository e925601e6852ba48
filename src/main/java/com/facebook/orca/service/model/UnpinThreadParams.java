/*
 * Carries only the key of the thread to unpin, written to and read from a Parcel as a single
 * parcelable.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.threadkey.ThreadKey;

/**
 * Parcelable request to unpin a thread.
 */
public class UnpinThreadParams implements Parcelable {
  public static final Creator<UnpinThreadParams> CREATOR = new Creator<UnpinThreadParams>() {
    @Override
    public UnpinThreadParams createFromParcel(Parcel parcel) {
      return new UnpinThreadParams(parcel);
    }

    @Override
    public UnpinThreadParams[] newArray(int size) {
      return new UnpinThreadParams[size];
    }
  };

  public final ThreadKey threadKey;

  public UnpinThreadParams(ThreadKey threadKey) {
    this.threadKey = threadKey;
  }

  /**
   * Package-private and used by CREATOR; it must read exactly what writeToParcel writes.
   */
  UnpinThreadParams(Parcel source) {
    this.threadKey = source.readParcelable(ThreadKey.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(threadKey, flags);
  }
}
