/*
 * Parcelable.Creator behind the CREATOR field of GeneratedGraphQLCreativePagesYouMayLikeFeedUnit.
 * createFromParcel hands the Parcel to the model's Parcel constructor, which must read in the
 * order writeToParcel wrote.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLCreativePagesYouMayLikeFeedUnit through its Parcel constructor.
 */
final class GeneratedGraphQLCreativePagesYouMayLikeFeedUnit$1 implements Parcelable.Creator<GraphQLCreativePagesYouMayLikeFeedUnit> {
  @Override
  public GraphQLCreativePagesYouMayLikeFeedUnit createFromParcel(Parcel source) {
    return new GraphQLCreativePagesYouMayLikeFeedUnit(source);
  }

  @Override
  public GraphQLCreativePagesYouMayLikeFeedUnit[] newArray(int size) {
    // Every slot of the new array starts out null.
    return new GraphQLCreativePagesYouMayLikeFeedUnit[size];
  }
}
