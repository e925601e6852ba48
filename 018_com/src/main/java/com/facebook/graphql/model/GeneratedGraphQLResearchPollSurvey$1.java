/*
 * Parcelable.Creator behind CREATOR for GraphQLResearchPollSurvey: createFromParcel calls the
 * model's Parcel constructor, and newArray(3) returns three nulls.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLResearchPollSurvey$1 implements Parcelable.Creator {
  @Override
  public GraphQLResearchPollSurvey createFromParcel(Parcel source) {
    return new GraphQLResearchPollSurvey(source);
  }

  @Override
  public GraphQLResearchPollSurvey[] newArray(int size) {
    return new GraphQLResearchPollSurvey[size];
  }
}
