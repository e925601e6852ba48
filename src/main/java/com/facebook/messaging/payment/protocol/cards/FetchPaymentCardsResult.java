/*
 * Carries the card list parsed from the server across the service boundary as a Parcelable.
 * writeToParcel writes the list as a typed list, and CREATOR reads it back with
 * PaymentCard.CREATOR and copies it into an ImmutableList.
 */
package com.facebook.messaging.payment.protocol.cards;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.payment.model.PaymentCard;
import com.google.common.collect.ImmutableList;

/**
 * The payment cards the user has added.
 */
public class FetchPaymentCardsResult implements Parcelable {
  public static final Parcelable.Creator<FetchPaymentCardsResult> CREATOR =
      new Parcelable.Creator<FetchPaymentCardsResult>() {
        @Override
        public FetchPaymentCardsResult createFromParcel(Parcel parcel) {
          // createTypedArrayList yields a mutable ArrayList, so copyOf turns it back into the
          // immutable type the field holds. This read must mirror the layout that writeTypedList
          // writes.
          return new FetchPaymentCardsResult(
              ImmutableList.copyOf(parcel.createTypedArrayList(PaymentCard.CREATOR)));
        }

        @Override
        public FetchPaymentCardsResult[] newArray(int size) {
          return new FetchPaymentCardsResult[size];
        }
      };

  private final ImmutableList<PaymentCard> paymentCards;

  public FetchPaymentCardsResult(ImmutableList<PaymentCard> paymentCards) {
    this.paymentCards = paymentCards;
  }

  public ImmutableList<PaymentCard> getPaymentCards() {
    return paymentCards;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeTypedList(paymentCards);
  }
}
