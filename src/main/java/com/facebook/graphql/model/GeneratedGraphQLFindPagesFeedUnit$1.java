/*
 * Android calls createFromParcel to rebuild a feed unit from a parcel and newArray to allocate a
 * typed array of the requested length.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLFindPagesFeedUnit through its Parcel constructor.
 */
final class GeneratedGraphQLFindPagesFeedUnit$1 implements Parcelable.Creator<GraphQLFindPagesFeedUnit> {
  @Override
  public GraphQLFindPagesFeedUnit createFromParcel(Parcel source) {
    return new GraphQLFindPagesFeedUnit(source);
  }

  @Override
  public GraphQLFindPagesFeedUnit[] newArray(int size) {
    return new GraphQLFindPagesFeedUnit[size];
  }
}
