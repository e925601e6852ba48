/*
 * Supplies the CREATOR that Android calls to turn a Parcel back into a GraphQLHoldoutAdFeedUnit
 * and to allocate typed arrays of that model.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLHoldoutAdFeedUnit through its Parcel constructor.
 */
final class GeneratedGraphQLHoldoutAdFeedUnit$1 implements Parcelable.Creator<GraphQLHoldoutAdFeedUnit> {
  @Override
  public GraphQLHoldoutAdFeedUnit createFromParcel(Parcel source) {
    return new GraphQLHoldoutAdFeedUnit(source);
  }

  @Override
  public GraphQLHoldoutAdFeedUnit[] newArray(int size) {
    return new GraphQLHoldoutAdFeedUnit[size];
  }
}
