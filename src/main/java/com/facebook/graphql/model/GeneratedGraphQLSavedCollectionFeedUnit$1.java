/*
 * Serves as the feed unit's CREATOR. createFromParcel relies on the Parcel constructor reading
 * fields in writeToParcel's order. newArray returns an array of the requested size filled with
 * nulls.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLSavedCollectionFeedUnit through its Parcel constructor.
 */
final class GeneratedGraphQLSavedCollectionFeedUnit$1 implements Parcelable.Creator<GraphQLSavedCollectionFeedUnit> {
  @Override
  public GraphQLSavedCollectionFeedUnit createFromParcel(Parcel source) {
    return new GraphQLSavedCollectionFeedUnit(source);
  }

  @Override
  public GraphQLSavedCollectionFeedUnit[] newArray(int size) {
    return new GraphQLSavedCollectionFeedUnit[size];
  }
}
