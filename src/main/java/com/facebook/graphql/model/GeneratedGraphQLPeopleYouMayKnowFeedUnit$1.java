/*
 * An instance sits in the model's CREATOR field. Android calls createFromParcel once per parcelled
 * unit and calls newArray to size arrays whose elements start null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLPeopleYouMayKnowFeedUnit through its Parcel constructor.
 */
final class GeneratedGraphQLPeopleYouMayKnowFeedUnit$1 implements Parcelable.Creator<GraphQLPeopleYouMayKnowFeedUnit> {
  @Override
  public GraphQLPeopleYouMayKnowFeedUnit createFromParcel(Parcel source) {
    return new GraphQLPeopleYouMayKnowFeedUnit(source);
  }

  @Override
  public GraphQLPeopleYouMayKnowFeedUnit[] newArray(int size) {
    return new GraphQLPeopleYouMayKnowFeedUnit[size];
  }
}
