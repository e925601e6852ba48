package com.facebook.composer.sell;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * An item offered for sale in a post: its title, description, pickup or delivery note and price
 * (absent when the seller gave none).
 */
public class ProductItemAttachment implements Parcelable {
  public static final Parcelable.Creator<ProductItemAttachment> CREATOR =
      new Parcelable.Creator<ProductItemAttachment>() {
        @Override
        public ProductItemAttachment createFromParcel(Parcel in) {
          return new Builder()
              .setTitle(in.readString())
              .setDescription(in.readString())
              .setPickupDeliveryInfo(in.readString())
              .setPrice((Double) in.readValue(Double.class.getClassLoader()))
              .build();
        }

        @Override
        public ProductItemAttachment[] newArray(int size) {
          return new ProductItemAttachment[size];
        }
      };

  @Nullable public final String title;
  @Nullable public final String description;
  @Nullable public final String pickupDeliveryInfo;
  @Nullable public final Double price;

  private ProductItemAttachment(Builder builder) {
    this.title = builder.title;
    this.description = builder.description;
    this.pickupDeliveryInfo = builder.pickupDeliveryInfo;
    this.price = builder.price;
  }

  /** Whether what was entered can be posted: no negative price. */
  public boolean isValid() {
    return price == null || price >= 0;
  }

  /** Whether the item has what a sale post needs: a title and a price. */
  public boolean isComplete() {
    return title != null && !title.trim().isEmpty() && price != null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title);
    dest.writeString(description);
    dest.writeString(pickupDeliveryInfo);
    dest.writeValue(price);
  }

  /**
   * Collects the item's values; each setter returns this.
   */
  public static class Builder {
    private String title;
    private String description;
    private String pickupDeliveryInfo;
    private Double price;

    public Builder setTitle(@Nullable String title) {
      this.title = title;
      return this;
    }

    public Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }

    public Builder setPickupDeliveryInfo(@Nullable String pickupDeliveryInfo) {
      this.pickupDeliveryInfo = pickupDeliveryInfo;
      return this;
    }

    public Builder setPrice(@Nullable Double price) {
      this.price = price;
      return this;
    }

    public ProductItemAttachment build() {
      return new ProductItemAttachment(this);
    }
  }
}
