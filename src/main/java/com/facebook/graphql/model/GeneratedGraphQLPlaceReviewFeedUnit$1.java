/*
 * Parcelable creator that Android uses to rebuild GraphQLPlaceReviewFeedUnit objects through the
 * model's Parcel constructor, and to allocate typed arrays of that model.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLPlaceReviewFeedUnit through its Parcel constructor.
 */
final class GeneratedGraphQLPlaceReviewFeedUnit$1 implements Parcelable.Creator<GraphQLPlaceReviewFeedUnit> {
  @Override
  public GraphQLPlaceReviewFeedUnit createFromParcel(Parcel source) {
    return new GraphQLPlaceReviewFeedUnit(source);
  }

  @Override
  public GraphQLPlaceReviewFeedUnit[] newArray(int size) {
    return new GraphQLPlaceReviewFeedUnit[size];
  }
}
