/*
 * Parcelable service result for a new message. On top of the BaseResult fields it holds the
 * message, a collection of messages and the thread summary. The public constructor passes the
 * freshness and the request time to BaseResult. Parceling handles the BaseResult part first, then
 * the three fields.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.results.BaseResult;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessagesCollection;
import com.facebook.messaging.model.threads.ThreadSummary;

public class NewMessageResult extends BaseResult implements Parcelable {
   public static final Creator<NewMessageResult> CREATOR = new Creator<NewMessageResult>() {
      public NewMessageResult createFromParcel(Parcel parcel) {
         return new NewMessageResult(parcel);
      }
      public NewMessageResult[] newArray(int size) {
         return new NewMessageResult[size];
      }
   };
   private final Message message;
   private final MessagesCollection messages;
   private final ThreadSummary threadSummary;

   private NewMessageResult(Parcel source) {
      // The superclass reads its own fields first, so they must sit at the start of the parcel,
      // ahead of the message.
      super(source);
      this.message = (Message)source.readParcelable(Message.class.getClassLoader());
      this.messages = (MessagesCollection)source.readParcelable(MessagesCollection.class.getClassLoader());
      this.threadSummary = (ThreadSummary)source.readParcelable(ThreadSummary.class.getClassLoader());
   }

   public NewMessageResult(DataFreshnessResult dataFreshness, Message message, MessagesCollection messages, ThreadSummary threadSummary, long clientRequestTimeNanos) {
      // clientRequestTimeNanos is handed only to the BaseResult constructor; this class keeps no
      // copy of it.
      super(dataFreshness, clientRequestTimeNanos);
      this.message = message;
      this.messages = messages;
      this.threadSummary = threadSummary;
   }

   public final Message getMessage() {
      return this.message;
   }

   public final MessagesCollection getMessages() {
      return this.messages;
   }

   public final ThreadSummary getThreadSummary() {
      return this.threadSummary;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      // Mirrors the parcel constructor: base fields first, then message, messages and thread
      // summary in that order.
      super.writeToParcel(dest, flags);
      dest.writeParcelable(this.message, flags);
      dest.writeParcelable(this.messages, flags);
      dest.writeParcelable(this.threadSummary, flags);
   }
}
