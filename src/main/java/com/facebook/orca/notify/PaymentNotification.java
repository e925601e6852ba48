package com.facebook.orca.notify;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Tells the user about a payment sent to or by them. In the parcel, the common fields
 * come first, then transferId, threadId, title, message in that order.
 */
public class PaymentNotification extends MessagingNotification {
  public static final Parcelable.Creator<PaymentNotification> CREATOR =
      new Parcelable.Creator<PaymentNotification>() {
        @Override
        public PaymentNotification createFromParcel(Parcel parcel) {
          return new PaymentNotification(parcel);
        }

        @Override
        public PaymentNotification[] newArray(int size) {
          return new PaymentNotification[size];
        }
      };

  /** The id of the payment. */
  public final String transferId;
  /** The id of the thread the payment was made in. */
  public final String threadId;
  public final String title;
  public final String message;

  public PaymentNotification(String transferId, String threadId, String title, String message) {
    super(MessagingNotification.Type.P2P_PAYMENT);
    this.transferId = transferId;
    this.threadId = threadId;
    this.title = title;
    this.message = message;
  }

  private PaymentNotification(Parcel parcel) {
    super(parcel);
    this.transferId = parcel.readString();
    this.threadId = parcel.readString();
    this.title = parcel.readString();
    this.message = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    writeCommonFields(parcel);
    parcel.writeString(transferId);
    parcel.writeString(threadId);
    parcel.writeString(title);
    parcel.writeString(message);
  }
}
