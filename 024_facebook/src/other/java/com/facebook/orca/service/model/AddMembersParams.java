/*
 * Immutable Parcelable request to add recipients to the thread that a thread key identifies. The
 * recipients are copied into an ImmutableList on construction and travel in the parcel as a plain
 * list after the key. The private parcel constructor reads them back in that order.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.user.model.RecipientInfo;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class AddMembersParams implements Parcelable {
   public static final Creator<AddMembersParams> CREATOR = new Creator() {
      public AddMembersParams createFromParcel(Parcel parcel) {
         return new AddMembersParams(parcel);
      }
      public AddMembersParams[] newArray(int size) {
         return new AddMembersParams[size];
      }
   };
   private final ThreadKey threadKey;
   private final ImmutableList<RecipientInfo> recipients;

   public AddMembersParams(ThreadKey threadKey, List<RecipientInfo> recipients) {
      this.threadKey = threadKey;
      // Copies the list, so later changes by the caller do not reach it; a null list or a null
      // element makes copyOf throw NullPointerException.
      this.recipients = ImmutableList.copyOf(recipients);
   }

   private AddMembersParams(Parcel source) {
      this.threadKey = (ThreadKey)source.readParcelable(ThreadKey.class.getClassLoader());
      this.recipients = ImmutableList.copyOf(source.readArrayList(RecipientInfo.class.getClassLoader()));
   }

   public final ThreadKey getThreadKey() {
      return this.threadKey;
   }

   public final ImmutableList<RecipientInfo> getRecipients() {
      return this.recipients;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(this.threadKey, flags);
      dest.writeList(this.recipients);
   }
}
