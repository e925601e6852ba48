/*
 * Creator stored in CREATOR of GeneratedGraphQLResearchPollMultipleChoiceQuestion;
 * createFromParcel passes the Parcel on unread to the model's constructor, and newArray returns an
 * array of the given size filled with null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLResearchPollMultipleChoiceQuestion through its Parcel constructor.
 */
final class GeneratedGraphQLResearchPollMultipleChoiceQuestion$1 implements Parcelable.Creator<GraphQLResearchPollMultipleChoiceQuestion> {
  @Override
  public GraphQLResearchPollMultipleChoiceQuestion createFromParcel(Parcel source) {
    return new GraphQLResearchPollMultipleChoiceQuestion(source);
  }

  @Override
  public GraphQLResearchPollMultipleChoiceQuestion[] newArray(int size) {
    return new GraphQLResearchPollMultipleChoiceQuestion[size];
  }
}
