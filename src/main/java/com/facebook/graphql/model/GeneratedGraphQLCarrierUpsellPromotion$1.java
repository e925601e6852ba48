/*
 * Creator that Android uses to restore GraphQLCarrierUpsellPromotion from a Parcel;
 * createFromParcel leaves all field reading to the Parcel constructor, and newArray returns an
 * array of null slots.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLCarrierUpsellPromotion through its Parcel constructor.
 */
final class GeneratedGraphQLCarrierUpsellPromotion$1 implements Parcelable.Creator<GraphQLCarrierUpsellPromotion> {
  @Override
  public GraphQLCarrierUpsellPromotion createFromParcel(Parcel source) {
    return new GraphQLCarrierUpsellPromotion(source);
  }

  @Override
  public GraphQLCarrierUpsellPromotion[] newArray(int size) {
    return new GraphQLCarrierUpsellPromotion[size];
  }
}
