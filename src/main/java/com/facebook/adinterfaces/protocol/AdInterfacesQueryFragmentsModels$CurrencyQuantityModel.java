/*
 * Holds an amount of money as three values from the ads API: the amount, an int offset and a
 * currency code. Jackson builds it from JSON, and Android parcels carry it in the order amount,
 * offset, currency on both the write and the read side. StoryPromotionInfoModel uses it as a
 * promotion's budget.
 */
package com.facebook.adinterfaces.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * An amount of money as the ads API gives it: the amount in the currency's smallest unit, the
 * offset (how many of those make one unit, e.g. 100 cents to the dollar) and the currency code.
 */
public class AdInterfacesQueryFragmentsModels$CurrencyQuantityModel implements Parcelable {
  public static final Creator<AdInterfacesQueryFragmentsModels$CurrencyQuantityModel> CREATOR =
      new Creator<AdInterfacesQueryFragmentsModels$CurrencyQuantityModel>() {
        @Override
        public AdInterfacesQueryFragmentsModels$CurrencyQuantityModel createFromParcel(Parcel in) {
          // The arguments are read left to right: the amount string, then the offset int, then the
          // currency string, matching writeToParcel.
          return new AdInterfacesQueryFragmentsModels$CurrencyQuantityModel(
              in.readString(), in.readInt(), in.readString());
        }

        @Override
        public AdInterfacesQueryFragmentsModels$CurrencyQuantityModel[] newArray(int size) {
          return new AdInterfacesQueryFragmentsModels$CurrencyQuantityModel[size];
        }
      };

  /**
   * The amount stays text here and is never parsed, so this class does no numeric conversion and
   * cannot overflow on large amounts.
   */
  @Nullable private final String amount;
  /**
   * The offset is a primitive, so unlike the two strings it can never be null.
   */
  private final int offset;
  @Nullable private final String currency;

  @JsonCreator
  public AdInterfacesQueryFragmentsModels$CurrencyQuantityModel(
      @JsonProperty("amount") @Nullable String amount,
      @JsonProperty("offset") int offset,
      @JsonProperty("currency") @Nullable String currency) {
    this.amount = amount;
    this.offset = offset;
    this.currency = currency;
  }

  @Nullable
  public String getAmount() {
    return amount;
  }

  public int getOffset() {
    return offset;
  }

  @Nullable
  public String getCurrency() {
    return currency;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Changing this order would break parcels read by createFromParcel, which expects a string,
    // then an int, then a string.
    dest.writeString(amount);
    dest.writeInt(offset);
    dest.writeString(currency);
  }
}
