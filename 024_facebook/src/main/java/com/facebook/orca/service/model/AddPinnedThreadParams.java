/*
 * Carries the thread to pin across process boundaries as a Parcelable. The thread is identified
 * either by a thread key or by a reference query string, and getThreadRef reduces whichever one is
 * present to a single string. The parcel constructor and writeToParcel must read and write the two
 * fields in the same order.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class AddPinnedThreadParams implements Parcelable {
   public static final Creator<AddPinnedThreadParams> CREATOR = new Creator<AddPinnedThreadParams>() {
      public AddPinnedThreadParams createFromParcel(Parcel parcel) {
         return new AddPinnedThreadParams(parcel);
      }
      public AddPinnedThreadParams[] newArray(int size) {
         return new AddPinnedThreadParams[size];
      }
   };
   @Nullable
   public final ThreadKey threadKey;
   @Nullable
   private final String threadIdRefQuery;

   public AddPinnedThreadParams(@Nullable String threadIdRefQuery) {
      // the condition is constant, so this check never fails
      Preconditions.checkState(true, "thread key/idRefQuery must be specified");
      this.threadKey = null;
      // The public constructor always leaves threadKey null, so getThreadRef returns this query
      // unchanged for such instances; a key can only arrive through the parcel constructor.
      this.threadIdRefQuery = threadIdRefQuery;
   }

   AddPinnedThreadParams(Parcel source) {
      this.threadKey = (ThreadKey)source.readParcelable(ThreadKey.class.getClassLoader());
      this.threadIdRefQuery = source.readString();
   }

   public final String getThreadRef() {
      // The key wins when it is present, and the reference becomes "t_" followed by the thread id:
      // id 123 gives "t_123".
      return this.threadKey == null?this.threadIdRefQuery:"t_" + this.threadKey.getThreadId();
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel out, int flags) {
      out.writeParcelable(this.threadKey, flags);
      out.writeString(this.threadIdRefQuery);
   }
}
