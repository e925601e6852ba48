/*
 * Immutable Parcelable request to remove recipients from a thread, with a flag telling whether the
 * removal is forced. The two static factories are the only public way to create it. Each one wraps
 * exactly one recipient in a list and fixes the flag to true or false. The parcel carries the key,
 * the flag and the list in that order.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.parcels.ParcelUtil;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.user.model.RecipientInfo;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class RemoveMemberParams implements Parcelable {
   public static final Creator<RemoveMemberParams> CREATOR = new Creator<RemoveMemberParams>() {
      public RemoveMemberParams createFromParcel(Parcel parcel) {
         return new RemoveMemberParams(parcel);
      }
      public RemoveMemberParams[] newArray(int size) {
         return new RemoveMemberParams[size];
      }
   };
   private final ThreadKey threadKey;
   private final ImmutableList<RecipientInfo> recipients;
   private final boolean isForced;

   public static RemoveMemberParams createForced(ThreadKey threadKey, RecipientInfo recipient) {
      // createForced(key, r) gives isForced true and a recipient list of size one; createUnforced
      // differs only in the flag.
      return new RemoveMemberParams(threadKey, true, ImmutableList.of(recipient));
   }

   public static RemoveMemberParams createUnforced(ThreadKey threadKey, RecipientInfo recipient) {
      return new RemoveMemberParams(threadKey, false, ImmutableList.of(recipient));
   }

   /**
    * Takes a List, so this constructor would accept a recipient list of any size; both factories
    * pass exactly one element.
    */
   private RemoveMemberParams(ThreadKey threadKey, boolean isForced, List<RecipientInfo> recipients) {
      this.threadKey = threadKey;
      this.recipients = ImmutableList.copyOf(recipients);
      this.isForced = isForced;
   }

   private RemoveMemberParams(Parcel source) {
      this.threadKey = (ThreadKey)source.readParcelable(ThreadKey.class.getClassLoader());
      // Reads the flag before the recipients, matching writeToParcel; ParcelUtil handles the
      // boolean on both sides.
      this.isForced = ParcelUtil.readBool(source);
      this.recipients = ImmutableList.copyOf(source.readArrayList(RecipientInfo.class.getClassLoader()));
   }

   public final ThreadKey getThreadKey() {
      return this.threadKey;
   }

   public final ImmutableList<RecipientInfo> getRecipients() {
      return this.recipients;
   }

   public final boolean isForced() {
      return this.isForced;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(this.threadKey, flags);
      ParcelUtil.writeBool(dest, this.isForced);
      dest.writeList(this.recipients);
   }
}
