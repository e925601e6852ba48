/*
 * Parcelable creator through which Android rebuilds GraphQLPremiumVideosFeedUnit objects with the
 * model's Parcel constructor, and through which it allocates typed arrays of that model.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLPremiumVideosFeedUnit through its Parcel constructor.
 */
final class GeneratedGraphQLPremiumVideosFeedUnit$1 implements Parcelable.Creator<GraphQLPremiumVideosFeedUnit> {
  @Override
  public GraphQLPremiumVideosFeedUnit createFromParcel(Parcel source) {
    return new GraphQLPremiumVideosFeedUnit(source);
  }

  @Override
  public GraphQLPremiumVideosFeedUnit[] newArray(int size) {
    return new GraphQLPremiumVideosFeedUnit[size];
  }
}
