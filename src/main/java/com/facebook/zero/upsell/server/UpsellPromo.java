/*
 * Carries one promo from the server's JSON into the app and across Android parcels. Jackson builds
 * it through the no-arg constructor and fills the annotated fields by name, while CREATOR and
 * writeToParcel copy the same ten fields in one fixed order. Only getters are exposed, so a promo
 * is read-only once built.
 */
package com.facebook.zero.upsell.server;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * One data plan promo the server recommends: its id, texts and price, and either a url to buy it
 * on the web or the texts of the in-app purchase. A non-empty unavailable reason says why it can't
 * be bought now.
 */
public class UpsellPromo implements Parcelable {
  /**
   * Android needs this static CREATOR to rebuild promos from a parcel, including those inside
   * lists written with writeTypedList.
   */
  public static final Parcelable.Creator<UpsellPromo> CREATOR =
      new Parcelable.Creator<UpsellPromo>() {
        @Override
        public UpsellPromo createFromParcel(Parcel in) {
          return new UpsellPromo(in);
        }

        @Override
        public UpsellPromo[] newArray(int size) {
          return new UpsellPromo[size];
        }
      };

  @JsonProperty("promo_id") @Nullable private final String promoId;
  @JsonProperty("name") @Nullable private final String name;
  @JsonProperty("description") @Nullable private final String description;
  @JsonProperty("price") @Nullable private final String price;
  @JsonProperty("button_text") @Nullable private final String buttonText;
  @JsonProperty("purchase_text") @Nullable private final String purchaseText;
  @JsonProperty("purchase_info") @Nullable private final String purchaseInfo;
  @JsonProperty("url") @Nullable private final String url;
  @JsonProperty("unavailable_reason") @Nullable private final String unavailableReason;
  /**
   * Stays false when the JSON has no is_facebook_zero_promo key.
   */
  @JsonProperty("is_facebook_zero_promo") private final boolean isFacebookZeroPromo;

  /** Leaves every field empty; Jackson fills them by name. */
  public UpsellPromo() {
    promoId = null;
    name = null;
    description = null;
    price = null;
    buttonText = null;
    purchaseText = null;
    purchaseInfo = null;
    url = null;
    unavailableReason = null;
    isFacebookZeroPromo = false;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; adding, removing or moving a
   * field on one side only shifts every later value into the wrong field.
   */
  private UpsellPromo(Parcel in) {
    promoId = in.readString();
    name = in.readString();
    description = in.readString();
    price = in.readString();
    buttonText = in.readString();
    purchaseText = in.readString();
    purchaseInfo = in.readString();
    url = in.readString();
    unavailableReason = in.readString();
    // The boolean travels as an int, 1 for true and 0 for false; any non-zero value reads back as
    // true.
    isFacebookZeroPromo = in.readInt() != 0;
  }

  @Nullable
  public String getPromoId() {
    return promoId;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public String getDescription() {
    return description;
  }

  @Nullable
  public String getPrice() {
    return price;
  }

  @Nullable
  public String getButtonText() {
    return buttonText;
  }

  @Nullable
  public String getPurchaseText() {
    return purchaseText;
  }

  @Nullable
  public String getPurchaseInfo() {
    return purchaseInfo;
  }

  @Nullable
  public String getUrl() {
    return url;
  }

  @Nullable
  public String getUnavailableReason() {
    return unavailableReason;
  }

  public boolean isFacebookZeroPromo() {
    return isFacebookZeroPromo;
  }

  /**
   * No file descriptors are written, so no content flags are reported.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(promoId);
    dest.writeString(name);
    dest.writeString(description);
    dest.writeString(price);
    dest.writeString(buttonText);
    dest.writeString(purchaseText);
    dest.writeString(purchaseInfo);
    dest.writeString(url);
    dest.writeString(unavailableReason);
    dest.writeInt(isFacebookZeroPromo ? 1 : 0);
  }
}
