/*
 * Holds a gift coupon's description, id, ineligibility reason and URL, and moves them through
 * Android parcels as four strings in that fixed order. The private node and entity fields start
 * null through their initializers and are neither JSON-bound nor parceled.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLGiftCoupon implements Parcelable {
  @JsonProperty("description")
  public final String description;

  @JsonProperty("id")
  public final String id;

  @JsonProperty("ineligibility_reason")
  public final String ineligibilityReason;

  private GraphQLNode node = null;

  private GraphQLEntity entity = null;

  @JsonProperty("url")
  public final String urlString;

  public GeneratedGraphQLGiftCoupon() {
    this.description = null;
    this.id = null;
    this.ineligibilityReason = null;
    this.urlString = null;
  }

  protected GeneratedGraphQLGiftCoupon(Parcel parcel) {
    // Reads the four strings in write order; writeString accepts null, so an absent ineligibility
    // reason round-trips as null.
    this.description = parcel.readString();
    this.id = parcel.readString();
    this.ineligibilityReason = parcel.readString();
    this.urlString = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.description);
    parcel.writeString(this.id);
    parcel.writeString(this.ineligibilityReason);
    parcel.writeString(this.urlString);
  }

  public static final Parcelable.Creator<GraphQLGiftCoupon> CREATOR = new Parcelable.Creator<GraphQLGiftCoupon>() {
    @Override
    public final GraphQLGiftCoupon createFromParcel(Parcel parcel) {
      return new GraphQLGiftCoupon(parcel);
    }

    @Override
    public final GraphQLGiftCoupon[] newArray(int size) {
      return new GraphQLGiftCoupon[size];
    }
  };
}
