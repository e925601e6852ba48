/*
 * Parcelable request to send a message to a list of recipients, with an optional thread id. The
 * recipients are held in an ImmutableList and written to the parcel as a list. Thread id, message
 * and recipients travel in that order.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.user.model.RecipientInfo;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class SendMessageByRecipientsParams implements Parcelable {
   public static final Creator<SendMessageByRecipientsParams> CREATOR = new Creator<SendMessageByRecipientsParams>() {
      public SendMessageByRecipientsParams createFromParcel(Parcel parcel) {
         return new SendMessageByRecipientsParams(parcel);
      }
      public SendMessageByRecipientsParams[] newArray(int size) {
         return new SendMessageByRecipientsParams[size];
      }
   };
   private final Message message;
   private final String threadId;
   private final ImmutableList<RecipientInfo> recipients;

   public SendMessageByRecipientsParams(Message message, List<RecipientInfo> recipients) {
      // Instances made here never have a thread id, so hasThreadId is false for them; only a
      // parcel can supply one.
      this.threadId = null;
      this.message = message;
      // copyOf takes a snapshot, so later changes to the caller's list are not seen; Guava throws
      // NullPointerException if the list or any element is null.
      this.recipients = ImmutableList.copyOf(recipients);
   }

   public SendMessageByRecipientsParams(Parcel source) {
      this.threadId = source.readString();
      this.message = (Message)source.readParcelable(Message.class.getClassLoader());
      this.recipients = ImmutableList.copyOf(source.readArrayList(ParticipantInfo.class.getClassLoader()));
   }

   public final Message getMessage() {
      return this.message;
   }

   public final String getThreadId() {
      return this.threadId;
   }

   public final boolean hasThreadId() {
      boolean result;
      // True whenever a thread id is present, meaning the field is non-null.
      if(this.threadId != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final ImmutableList<RecipientInfo> getRecipients() {
      return this.recipients;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel out, int flags) {
      out.writeString(this.threadId);
      out.writeParcelable(this.message, flags);
      out.writeList(this.recipients);
   }
}
