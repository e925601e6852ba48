/*
 * Carries a buy request's promo id and location and lets them travel in a Bundle as a Parcelable
 * under PARAMS_KEY.
 */
package com.facebook.zero.upsell.server;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.zero.upsell.model.PromoLocation;

/**
 * Which promo to buy, and where in the app the user bought it.
 */
public class ZeroBuyPromoParams implements Parcelable {
  /**
   * The Bundle key the service handler reads params from, for the fetch operation as well as the
   * buy one.
   */
  public static final String PARAMS_KEY = "zeroBuyPromoParams";

  public static final Parcelable.Creator<ZeroBuyPromoParams> CREATOR =
      new Parcelable.Creator<ZeroBuyPromoParams>() {
        @Override
        public ZeroBuyPromoParams createFromParcel(Parcel in) {
          // Reads the id, then the location, matching writeToParcel; the location travels by enum
          // constant name, and valueOf throws if no constant has that name.
          return new ZeroBuyPromoParams(in.readString(), PromoLocation.valueOf(in.readString()));
        }

        @Override
        public ZeroBuyPromoParams[] newArray(int size) {
          return new ZeroBuyPromoParams[size];
        }
      };

  private final String promoId;
  private final PromoLocation location;

  public ZeroBuyPromoParams(String promoId, PromoLocation location) {
    this.promoId = promoId;
    this.location = location;
  }

  public String getPromoId() {
    return promoId;
  }

  public PromoLocation getLocation() {
    return location;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(promoId);
    // location must not be null here, since name() is called on it.
    dest.writeString(location.name());
  }
}
