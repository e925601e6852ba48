/*
 * Serves as the model's CREATOR field; createFromParcel must be handed a Parcel positioned at data
 * from writeToParcel, and newArray returns an array whose elements are all null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLAdGeoLocation through its Parcel constructor.
 */
final class GeneratedGraphQLAdGeoLocation$1 implements Parcelable.Creator<GraphQLAdGeoLocation> {
  @Override
  public GraphQLAdGeoLocation createFromParcel(Parcel source) {
    return new GraphQLAdGeoLocation(source);
  }

  @Override
  public GraphQLAdGeoLocation[] newArray(int size) {
    return new GraphQLAdGeoLocation[size];
  }
}
