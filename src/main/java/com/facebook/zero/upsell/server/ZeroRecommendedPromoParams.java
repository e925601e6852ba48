/*
 * Bundles the five inputs of a recommended promo request as immutable values and lets them pass
 * between components as a Parcelable. FetchZeroRecommendedPromoMethod reads them through the
 * getters to build the request's query parameters.
 */
package com.facebook.zero.upsell.server;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.zero.upsell.model.PromoLocation;

import javax.annotation.Nullable;

/**
 * What a recommended promo request asks for: how many promos, the screen height they must fit,
 * whether a fresh answer is wanted, where they are offered and the context of the request.
 */
public class ZeroRecommendedPromoParams implements Parcelable {
  public static final Parcelable.Creator<ZeroRecommendedPromoParams> CREATOR =
      new Parcelable.Creator<ZeroRecommendedPromoParams>() {
        @Override
        public ZeroRecommendedPromoParams createFromParcel(Parcel in) {
          // Arguments are evaluated left to right, so the three int reads yield limit,
          // screenHeight and the forceRefresh flag in the order writeToParcel wrote them; since
          // all three are ints, reordering either side mixes them up without any error.
          return new ZeroRecommendedPromoParams(
              in.readInt(),
              in.readInt(),
              in.readInt() != 0,
              PromoLocation.valueOf(in.readString()),
              in.readString());
        }

        @Override
        public ZeroRecommendedPromoParams[] newArray(int size) {
          return new ZeroRecommendedPromoParams[size];
        }
      };

  private final int limit;
  private final int screenHeight;
  private final boolean forceRefresh;
  private final PromoLocation location;
  /**
   * Null means the request goes out without a request_context parameter.
   */
  @Nullable private final String requestContext;

  public ZeroRecommendedPromoParams(
      int limit,
      int screenHeight,
      boolean forceRefresh,
      PromoLocation location,
      @Nullable String requestContext) {
    this.limit = limit;
    this.screenHeight = screenHeight;
    this.forceRefresh = forceRefresh;
    this.location = location;
    this.requestContext = requestContext;
  }

  public int getLimit() {
    return limit;
  }

  public int getScreenHeight() {
    return screenHeight;
  }

  public boolean isForceRefresh() {
    return forceRefresh;
  }

  public PromoLocation getLocation() {
    return location;
  }

  @Nullable
  public String getRequestContext() {
    return requestContext;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(limit);
    dest.writeInt(screenHeight);
    // Written as 1 or 0 because the flag is read back as readInt() != 0.
    dest.writeInt(forceRefresh ? 1 : 0);
    // location must be non-null here, and is stored by constant name so valueOf can rebuild it.
    dest.writeString(location.name());
    dest.writeString(requestContext);
  }
}
