/*
 * Immutable Parcelable request that names a thread key and a timestamp in milliseconds. It is
 * built through its builder or rebuilt from a parcel.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.threadkey.ThreadKey;

public class FetchReadTimestampMsParams implements Parcelable {
   public static final Creator<FetchReadTimestampMsParams> CREATOR = new Creator<FetchReadTimestampMsParams>() {
      public FetchReadTimestampMsParams createFromParcel(Parcel parcel) {
         return new FetchReadTimestampMsParams(parcel);
      }
      public FetchReadTimestampMsParams[] newArray(int size) {
         return new FetchReadTimestampMsParams[size];
      }
   };
   public final ThreadKey threadKey;
   public final long timestampMs;

   FetchReadTimestampMsParams(FetchReadTimestampMsParams$Builder builder) {
      // A null key is rejected here with an IllegalArgumentException, so every instance made from
      // a builder has a key; the timestamp is copied as is.
      if(builder.getThreadKey() == null) {
         throw new IllegalArgumentException();
      } else {
         this.threadKey = builder.getThreadKey();
         this.timestampMs = builder.getTimestampMs();
      }
   }

   private FetchReadTimestampMsParams(Parcel parcel) {
      // Reads the key and then the long, the same order writeToParcel uses.
      this.threadKey = (ThreadKey)parcel.readParcelable(ThreadKey.class.getClassLoader());
      this.timestampMs = parcel.readLong();
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeParcelable(this.threadKey, flags);
      parcel.writeLong(this.timestampMs);
   }
}
