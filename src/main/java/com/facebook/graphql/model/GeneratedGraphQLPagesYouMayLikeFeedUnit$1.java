/*
 * Android calls createFromParcel to rebuild a GraphQLPagesYouMayLikeFeedUnit by passing the parcel
 * to that class's Parcel constructor, and newArray for a typed array whose slots all start null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLPagesYouMayLikeFeedUnit through its Parcel constructor.
 */
final class GeneratedGraphQLPagesYouMayLikeFeedUnit$1 implements Parcelable.Creator<GraphQLPagesYouMayLikeFeedUnit> {
  @Override
  public GraphQLPagesYouMayLikeFeedUnit createFromParcel(Parcel source) {
    return new GraphQLPagesYouMayLikeFeedUnit(source);
  }

  @Override
  public GraphQLPagesYouMayLikeFeedUnit[] newArray(int size) {
    return new GraphQLPagesYouMayLikeFeedUnit[size];
  }
}
