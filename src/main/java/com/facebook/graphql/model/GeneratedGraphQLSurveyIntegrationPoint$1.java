/*
 * Parcelable.Creator for GraphQLSurveyIntegrationPoint: createFromParcel hands the Parcel to the
 * model's Parcel constructor, and newArray allocates a null-filled array of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLSurveyIntegrationPoint through its Parcel constructor.
 */
final class GeneratedGraphQLSurveyIntegrationPoint$1 implements Parcelable.Creator<GraphQLSurveyIntegrationPoint> {
  @Override
  public GraphQLSurveyIntegrationPoint createFromParcel(Parcel source) {
    return new GraphQLSurveyIntegrationPoint(source);
  }

  @Override
  public GraphQLSurveyIntegrationPoint[] newArray(int size) {
    return new GraphQLSurveyIntegrationPoint[size];
  }
}
