/*
 * Immutable Parcelable holding a send error together with the id of the affected message and its
 * thread key. The fields are public and final. The parcel constructor reads error, message id and
 * thread key in the same order writeToParcel writes them, so any new field must be added to both
 * at the same position.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.send.SendError;
import com.facebook.messaging.model.threadkey.ThreadKey;

public class UpdateMessageSendErrorParams implements Parcelable {
   public static final Creator<UpdateMessageSendErrorParams> CREATOR = new Creator<UpdateMessageSendErrorParams>() {
      public UpdateMessageSendErrorParams createFromParcel(Parcel parcel) {
         return new UpdateMessageSendErrorParams(parcel);
      }
      public UpdateMessageSendErrorParams[] newArray(int size) {
         return new UpdateMessageSendErrorParams[size];
      }
   };
   public final SendError sendError;
   public final String messageId;
   public final ThreadKey threadKey;

   public UpdateMessageSendErrorParams(SendError sendError, String messageId, ThreadKey threadKey) {
      // Values are stored as given, with no null checks.
      this.sendError = sendError;
      this.messageId = messageId;
      this.threadKey = threadKey;
   }

   public UpdateMessageSendErrorParams(Parcel parcel) {
      this.sendError = (SendError)parcel.readParcelable(SendError.class.getClassLoader());
      this.messageId = parcel.readString();
      this.threadKey = (ThreadKey)parcel.readParcelable(ThreadKey.class.getClassLoader());
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      // The order here must match the parcel constructor: error, then message id, then key.
      parcel.writeParcelable(this.sendError, flags);
      parcel.writeString(this.messageId);
      parcel.writeParcelable(this.threadKey, flags);
   }
}
