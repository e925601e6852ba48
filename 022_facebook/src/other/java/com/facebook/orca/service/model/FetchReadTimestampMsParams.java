/*
 * Parameters for fetching a read timestamp: a thread key and a timestamp in ms. Instances come
 * from FetchReadTimestampMsParams$Builder, whose getters the private constructor reads, or from a
 * Parcel via CREATOR.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.threads.ThreadKey;

/**
 * Params object for the fetch read timestamp operation.
 */
public class FetchReadTimestampMsParams implements Parcelable {
  public final ThreadKey threadKey;
  public final long readTimestampMs;

  private FetchReadTimestampMsParams(FetchReadTimestampMsParams$Builder builder) {

    // A thread key is required; a builder without one makes construction throw
    // IllegalArgumentException.
    if (builder.getThreadKey() == null) {
      throw new IllegalArgumentException();
    }

    this.threadKey = builder.getThreadKey();
    this.readTimestampMs = builder.getReadTimestampMs();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<FetchReadTimestampMsParams> CREATOR =
      new Creator<FetchReadTimestampMsParams>() {
        @Override
        public FetchReadTimestampMsParams createFromParcel(Parcel source) {
          return new FetchReadTimestampMsParams(source);
        }

        @Override
        public FetchReadTimestampMsParams[] newArray(int size) {
          return new FetchReadTimestampMsParams[size];
        }
      };

  @Override
  public void writeToParcel(Parcel destination, int flags) {
    // Key first, then timestamp; the parcel constructor reads them in that order.
    destination.writeParcelable(threadKey, flags);
    destination.writeLong(readTimestampMs);
  }

  /**
   * Reads the key and the timestamp in write order; the null check from the builder path does not
   * run here.
   */
  private FetchReadTimestampMsParams(Parcel parcel) {
    this.threadKey = parcel.readParcelable(ThreadKey.class.getClassLoader());
    this.readTimestampMs = parcel.readLong();
  }
}
