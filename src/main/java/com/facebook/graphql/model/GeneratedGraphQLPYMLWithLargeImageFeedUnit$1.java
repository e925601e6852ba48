/*
 * Android reads this creator through the model's CREATOR field to rebuild
 * GraphQLPYMLWithLargeImageFeedUnit objects from parcel data and to allocate arrays of that type
 * when it unparcels collections.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLPYMLWithLargeImageFeedUnit through its Parcel constructor.
 */
final class GeneratedGraphQLPYMLWithLargeImageFeedUnit$1 implements Parcelable.Creator<GraphQLPYMLWithLargeImageFeedUnit> {
  @Override
  public GraphQLPYMLWithLargeImageFeedUnit createFromParcel(Parcel source) {
    return new GraphQLPYMLWithLargeImageFeedUnit(source);
  }

  @Override
  public GraphQLPYMLWithLargeImageFeedUnit[] newArray(int size) {
    return new GraphQLPYMLWithLargeImageFeedUnit[size];
  }
}
