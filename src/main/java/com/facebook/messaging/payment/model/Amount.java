/*
 * Money value that can travel in a Parcel; writeToParcel writes the currency and then the value,
 * and CREATOR reads them back in that same order.
 */
package com.facebook.messaging.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.MoreObjects;

/**
 * A sum of money: an ISO 4217 currency code and the value in the currency's minor units (cents
 * for USD).
 */
public class Amount implements Parcelable {
  public static final Parcelable.Creator<Amount> CREATOR = new Parcelable.Creator<Amount>() {
    @Override
    public Amount createFromParcel(Parcel parcel) {
      // Must read in writeToParcel's order: the string first, then the int.
      return new Amount(parcel.readString(), parcel.readInt());
    }

    @Override
    public Amount[] newArray(int size) {
      return new Amount[size];
    }
  };

  private final String currency;
  /**
   * An int, so the largest value is 2147483647 minor units, which is 21,474,836.47 in USD.
   */
  private final int value;

  public Amount(String currency, int value) {
    this.currency = currency;
    this.value = value;
  }

  public String getCurrency() {
    return currency;
  }

  public int getValue() {
    return value;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(currency);
    parcel.writeInt(value);
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this).add("currency", currency).add("value", value).toString();
  }
}
