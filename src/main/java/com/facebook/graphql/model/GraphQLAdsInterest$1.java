/*
 * Parcelable creator for GraphQLAdsInterest: it rebuilds each object with the Parcel constructor
 * and allocates arrays of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLAdsInterest through its Parcel constructor.
 */
final class GraphQLAdsInterest$1 implements Parcelable.Creator<GraphQLAdsInterest> {
  @Override
  public GraphQLAdsInterest createFromParcel(Parcel source) {
    return new GraphQLAdsInterest(source);
  }

  @Override
  public GraphQLAdsInterest[] newArray(int size) {
    // Every slot of the new array starts as null.
    return new GraphQLAdsInterest[size];
  }
}
