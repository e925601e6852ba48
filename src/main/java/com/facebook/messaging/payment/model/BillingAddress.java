/*
 * Holds one postal code and parcels it as a single string; PaymentCard writes it as a nested
 * Parcelable, and this CREATOR rebuilds it from that string.
 */
package com.facebook.messaging.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The billing address of a card; verification sends only its postal code.
 */
public class BillingAddress implements Parcelable {
  public static final Parcelable.Creator<BillingAddress> CREATOR =
      new Parcelable.Creator<BillingAddress>() {
        @Override
        public BillingAddress createFromParcel(Parcel parcel) {
          return new BillingAddress(parcel.readString());
        }

        @Override
        public BillingAddress[] newArray(int size) {
          return new BillingAddress[size];
        }
      };

  /**
   * The constructor accepts null; PaymentCard.isComplete counts a null or empty code as
   * incomplete.
   */
  private final String postalCode;

  public BillingAddress(String postalCode) {
    this.postalCode = postalCode;
  }

  public String getPostalCode() {
    return postalCode;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(postalCode);
  }
}
