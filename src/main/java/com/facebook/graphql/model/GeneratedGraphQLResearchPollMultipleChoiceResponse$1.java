/*
 * Creator for GraphQLResearchPollMultipleChoiceResponse; createFromParcel reads nothing itself and
 * hands the Parcel to that class's constructor, while newArray creates no models and returns
 * nulls.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLResearchPollMultipleChoiceResponse through its Parcel constructor.
 */
final class GeneratedGraphQLResearchPollMultipleChoiceResponse$1 implements Parcelable.Creator<GraphQLResearchPollMultipleChoiceResponse> {
  @Override
  public GraphQLResearchPollMultipleChoiceResponse createFromParcel(Parcel source) {
    return new GraphQLResearchPollMultipleChoiceResponse(source);
  }

  @Override
  public GraphQLResearchPollMultipleChoiceResponse[] newArray(int size) {
    return new GraphQLResearchPollMultipleChoiceResponse[size];
  }
}
