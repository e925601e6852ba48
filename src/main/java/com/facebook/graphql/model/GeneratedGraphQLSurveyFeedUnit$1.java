/*
 * Android Parcelable.Creator for GraphQLSurveyFeedUnit: createFromParcel hands the Parcel to the
 * model's Parcel constructor, and newArray returns a null-filled array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLSurveyFeedUnit through its Parcel constructor.
 */
final class GeneratedGraphQLSurveyFeedUnit$1 implements Parcelable.Creator<GraphQLSurveyFeedUnit> {
  @Override
  public GraphQLSurveyFeedUnit createFromParcel(Parcel source) {
    return new GraphQLSurveyFeedUnit(source);
  }

  @Override
  public GraphQLSurveyFeedUnit[] newArray(int size) {
    return new GraphQLSurveyFeedUnit[size];
  }
}
