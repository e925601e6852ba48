package com.facebook.zero.upsell.server;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The server's answer to a recommended promo request: a title and message for the dialog, the
 * promos, which of them is the Facebook Zero one, and the texts that recommend a promo. A
 * non-empty skip reason says that no promo list should be shown.
 */
public class ZeroRecommendedPromoResult implements Parcelable {
  public static final Parcelable.Creator<ZeroRecommendedPromoResult> CREATOR =
      new Parcelable.Creator<ZeroRecommendedPromoResult>() {
        @Override
        public ZeroRecommendedPromoResult createFromParcel(Parcel in) {
          return new ZeroRecommendedPromoResult(in);
        }

        @Override
        public ZeroRecommendedPromoResult[] newArray(int size) {
          return new ZeroRecommendedPromoResult[size];
        }
      };

  @JsonProperty("title") @Nullable private final String title;
  @JsonProperty("message") @Nullable private final String message;
  @JsonProperty("skip_reason") @Nullable private final String skipReason;
  @JsonProperty("facebook_zero_promo_id") @Nullable private final String facebookZeroPromoId;
  @JsonProperty("facebook_zero_recommendation") @Nullable private final String facebookZeroRecommendation;
  @JsonProperty("default_recommendation") @Nullable private final String defaultRecommendation;
  @JsonProperty("promos") @Nullable private final List<UpsellPromo> promos;

  /** Leaves every field empty; Jackson fills them by name. */
  public ZeroRecommendedPromoResult() {
    title = null;
    message = null;
    skipReason = null;
    facebookZeroPromoId = null;
    facebookZeroRecommendation = null;
    defaultRecommendation = null;
    promos = null;
  }

  private ZeroRecommendedPromoResult(Parcel in) {
    title = in.readString();
    message = in.readString();
    skipReason = in.readString();
    facebookZeroPromoId = in.readString();
    facebookZeroRecommendation = in.readString();
    defaultRecommendation = in.readString();
    promos = in.createTypedArrayList(UpsellPromo.CREATOR);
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
  public String getSkipReason() {
    return skipReason;
  }

  @Nullable
  public String getFacebookZeroPromoId() {
    return facebookZeroPromoId;
  }

  @Nullable
  public String getFacebookZeroRecommendation() {
    return facebookZeroRecommendation;
  }

  @Nullable
  public String getDefaultRecommendation() {
    return defaultRecommendation;
  }

  /** The promos in the server's order; empty when it sent none. */
  public ImmutableList<UpsellPromo> getPromos() {
    return promos == null ? ImmutableList.<UpsellPromo>of() : ImmutableList.copyOf(promos);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title);
    dest.writeString(message);
    dest.writeString(skipReason);
    dest.writeString(facebookZeroPromoId);
    dest.writeString(facebookZeroRecommendation);
    dest.writeString(defaultRecommendation);
    dest.writeTypedList(promos);
  }
}
