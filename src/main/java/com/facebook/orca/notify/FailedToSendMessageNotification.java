package com.facebook.orca.notify;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Tells the user that a message of theirs could not be sent. In the parcel, the common fields
 * come first, then threadId, message in that order.
 */
public class FailedToSendMessageNotification extends MessagingNotification {
  public static final Parcelable.Creator<FailedToSendMessageNotification> CREATOR =
      new Parcelable.Creator<FailedToSendMessageNotification>() {
        @Override
        public FailedToSendMessageNotification createFromParcel(Parcel parcel) {
          return new FailedToSendMessageNotification(parcel);
        }

        @Override
        public FailedToSendMessageNotification[] newArray(int size) {
          return new FailedToSendMessageNotification[size];
        }
      };

  /** The id of the thread the message was for. */
  public final String threadId;
  public final String message;

  public FailedToSendMessageNotification(String threadId, String message) {
    super(MessagingNotification.Type.FAILED_TO_SEND);
    this.threadId = threadId;
    this.message = message;
  }

  private FailedToSendMessageNotification(Parcel parcel) {
    super(parcel);
    this.threadId = parcel.readString();
    this.message = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    writeCommonFields(parcel);
    parcel.writeString(threadId);
    parcel.writeString(message);
  }
}
