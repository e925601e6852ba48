/*
 * Serves as the model's CREATOR. createFromParcel consumes the source in the order the model's
 * writeToParcel wrote it. newArray gives the Parcel code an array of the requested size whose
 * entries are all null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLResearchPollSurveyQuestionHistoryConnection through its Parcel constructor.
 */
final class GeneratedGraphQLResearchPollSurveyQuestionHistoryConnection$1 implements Parcelable.Creator<GraphQLResearchPollSurveyQuestionHistoryConnection> {
  @Override
  public GraphQLResearchPollSurveyQuestionHistoryConnection createFromParcel(Parcel source) {
    return new GraphQLResearchPollSurveyQuestionHistoryConnection(source);
  }

  @Override
  public GraphQLResearchPollSurveyQuestionHistoryConnection[] newArray(int size) {
    return new GraphQLResearchPollSurveyQuestionHistoryConnection[size];
  }
}
