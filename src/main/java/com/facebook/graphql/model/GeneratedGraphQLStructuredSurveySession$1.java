/*
 * Android's Parcelable.Creator for GraphQLStructuredSurveySession: it makes one model from a
 * parcel or an empty typed array of a given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLStructuredSurveySession through its Parcel constructor.
 */
final class GeneratedGraphQLStructuredSurveySession$1 implements Parcelable.Creator<GraphQLStructuredSurveySession> {
  @Override
  public GraphQLStructuredSurveySession createFromParcel(Parcel source) {
    return new GraphQLStructuredSurveySession(source);
  }

  @Override
  public GraphQLStructuredSurveySession[] newArray(int size) {
    // Array slots start null; no models are created.
    return new GraphQLStructuredSurveySession[size];
  }
}
