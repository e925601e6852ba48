/*
 * Parcelable creator for greeting card promotion feed units. Android calls createFromParcel for
 * each unit read from a Parcel, and newArray when it needs a typed array of a given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLGreetingCardPromotionFeedUnit through its Parcel constructor.
 */
final class GeneratedGraphQLGreetingCardPromotionFeedUnit$1 implements Parcelable.Creator<GraphQLGreetingCardPromotionFeedUnit> {
  @Override
  public GraphQLGreetingCardPromotionFeedUnit createFromParcel(Parcel source) {
    return new GraphQLGreetingCardPromotionFeedUnit(source);
  }

  @Override
  public GraphQLGreetingCardPromotionFeedUnit[] newArray(int size) {
    return new GraphQLGreetingCardPromotionFeedUnit[size];
  }
}
