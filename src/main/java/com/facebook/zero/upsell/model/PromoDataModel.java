/*
 * Holds one upsell promo as immutable fields and carries it across a Parcel, so it can travel in a
 * Bundle. writeToParcel writes the nine strings and then the location's enum name, and CREATOR
 * reads them back in that same order to rebuild the object; the two sequences must change
 * together.
 */
package com.facebook.zero.upsell.model;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * The promo an upsell dialog screen shows: its id and texts, and where it is offered.
 */
public class PromoDataModel implements Parcelable {
  /**
   * Android finds this field by name when unparcelling, so it must stay public, static and named
   * CREATOR.
   */
  public static final Parcelable.Creator<PromoDataModel> CREATOR =
      new Parcelable.Creator<PromoDataModel>() {
        @Override
        public PromoDataModel createFromParcel(Parcel in) {
          // Reads in the order writeToParcel wrote: id, title, message, name, description, price,
          // button, extra, footer, then location. A location name that is not one of
          // PromoLocation's constants makes valueOf throw IllegalArgumentException.
          return new PromoDataModel(
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              PromoLocation.valueOf(in.readString()));
        }

        @Override
        public PromoDataModel[] newArray(int size) {
          return new PromoDataModel[size];
        }
      };

  private final String promoId;
  @Nullable private final String title;
  @Nullable private final String message;
  @Nullable private final String promoName;
  @Nullable private final String description;
  @Nullable private final String promoPrice;
  @Nullable private final String buttonText;
  @Nullable private final String extraText;
  @Nullable private final String footerText;
  private final PromoLocation location;

  public PromoDataModel(
      String promoId,
      @Nullable String title,
      @Nullable String message,
      @Nullable String promoName,
      @Nullable String description,
      @Nullable String promoPrice,
      @Nullable String buttonText,
      @Nullable String extraText,
      @Nullable String footerText,
      PromoLocation location) {
    this.promoId = promoId;
    this.title = title;
    this.message = message;
    this.promoName = promoName;
    this.description = description;
    this.promoPrice = promoPrice;
    this.buttonText = buttonText;
    this.extraText = extraText;
    this.footerText = footerText;
    this.location = location;
  }

  public String getPromoId() {
    return promoId;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  public String getMessage() {
    return message;
  }

  @Nullable
  public String getPromoName() {
    return promoName;
  }

  @Nullable
  public String getDescription() {
    return description;
  }

  @Nullable
  public String getPromoPrice() {
    return promoPrice;
  }

  @Nullable
  public String getButtonText() {
    return buttonText;
  }

  @Nullable
  public String getExtraText() {
    return extraText;
  }

  @Nullable
  public String getFooterText() {
    return footerText;
  }

  public PromoLocation getLocation() {
    return location;
  }

  /**
   * No file descriptors are written, so no content flags are set.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The nine strings go first, in the order CREATOR reads them; Parcel's string methods carry a
    // null as null.
    dest.writeString(promoId);
    dest.writeString(title);
    dest.writeString(message);
    dest.writeString(promoName);
    dest.writeString(description);
    dest.writeString(promoPrice);
    dest.writeString(buttonText);
    dest.writeString(extraText);
    dest.writeString(footerText);
    // The location is stored by constant name, which CREATOR maps back with valueOf.
    dest.writeString(location.name());
  }
}
