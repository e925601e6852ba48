/*
 * Carries a payment the sender makes through an Android Parcel. The public constructor sets all
 * five fields once. writeToParcel writes them in a fixed order: amount, currency, payment method
 * id, memo, PIN. The private Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.facebook.messaging.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * A payment the user sends in a thread: the amount in the given currency, the payment method
 * (card) it is charged to, an optional memo, and the PIN the sender entered.
 */
@Immutable
public class SentPayment implements Parcelable {
  public static final Parcelable.Creator<SentPayment> CREATOR =
      new Parcelable.Creator<SentPayment>() {
        @Override
        public SentPayment createFromParcel(Parcel p) {
          return new SentPayment(p);
        }

        @Override
        public SentPayment[] newArray(int size) {
          return new SentPayment[size];
        }
      };

  public final double amount;
  public final String currency;
  public final long paymentMethodId;
  @Nullable public final String memoText;
  @Nullable public final String senderPin;

  public SentPayment(
      double amount,
      String currency,
      long paymentMethodId,
      @Nullable String memoText,
      @Nullable String senderPin) {
    this.amount = amount;
    this.currency = currency;
    this.paymentMethodId = paymentMethodId;
    this.memoText = memoText;
    this.senderPin = senderPin;
  }

  /**
   * Each field must be read with the same type and at the same position as writeToParcel writes
   * it; swapping the last two reads would silently exchange memo and PIN. memoText and senderPin
   * may be null, and writeString and readString carry that null through.
   */
  private SentPayment(Parcel p) {
    this.amount = p.readDouble();
    this.currency = p.readString();
    this.paymentMethodId = p.readLong();
    this.memoText = p.readString();
    this.senderPin = p.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel p, int flags) {
    p.writeDouble(this.amount);
    p.writeString(this.currency);
    p.writeLong(this.paymentMethodId);
    p.writeString(this.memoText);
    p.writeString(this.senderPin);
  }
}
