/*
 * Parcelable carrier for one transaction id. It is written and read as a single string, and
 * FetchTransactionPaymentCardMethod puts it into the request path.
 */
package com.facebook.messaging.payment.protocol.transactions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Asks for the card a transaction was paid from or deposited to.
 */
public class FetchTransactionPaymentCardParams implements Parcelable {
  public static final Parcelable.Creator<FetchTransactionPaymentCardParams> CREATOR =
      new Parcelable.Creator<FetchTransactionPaymentCardParams>() {
        @Override
        public FetchTransactionPaymentCardParams createFromParcel(Parcel parcel) {
          // This mirrors writeToParcel: one string in, one string out. A null id written comes
          // back as null.
          return new FetchTransactionPaymentCardParams(parcel.readString());
        }

        @Override
        public FetchTransactionPaymentCardParams[] newArray(int size) {
          return new FetchTransactionPaymentCardParams[size];
        }
      };

  public final String transactionId;

  public FetchTransactionPaymentCardParams(String transactionId) {
    this.transactionId = transactionId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(transactionId);
  }
}
