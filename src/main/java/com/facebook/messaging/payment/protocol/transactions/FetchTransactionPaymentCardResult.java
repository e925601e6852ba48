/*
 * Parcelable wrapper around the card that FetchTransactionPaymentCardMethod parsed, which may be
 * null. The card is parcelled as a nested Parcelable.
 */
package com.facebook.messaging.payment.protocol.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.payment.model.PaymentCard;

import javax.annotation.Nullable;

/**
 * The card a transaction used; null when the transaction has none (not yet accepted).
 */
public class FetchTransactionPaymentCardResult implements Parcelable {
  public static final Parcelable.Creator<FetchTransactionPaymentCardResult> CREATOR =
      new Parcelable.Creator<FetchTransactionPaymentCardResult>() {
        @Override
        public FetchTransactionPaymentCardResult createFromParcel(Parcel parcel) {
          // PaymentCard's class loader is passed so that readParcelable can find the card class
          // when unparcelling. The cast expects either a PaymentCard or null in the parcel.
          return new FetchTransactionPaymentCardResult(
              (PaymentCard) parcel.readParcelable(PaymentCard.class.getClassLoader()));
        }

        @Override
        public FetchTransactionPaymentCardResult[] newArray(int size) {
          return new FetchTransactionPaymentCardResult[size];
        }
      };

  @Nullable private final PaymentCard paymentCard;

  public FetchTransactionPaymentCardResult(@Nullable PaymentCard paymentCard) {
    this.paymentCard = paymentCard;
  }

  @Nullable
  public PaymentCard getPaymentCard() {
    return paymentCard;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeParcelable writes a null marker for a null card, so a missing card comes back as null.
    parcel.writeParcelable(paymentCard, flags);
  }
}
