/*
 * A connection model for structured survey questions. Both constructors only forward to the
 * generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLStructuredSurveyQuestionsConnection extends GeneratedGraphQLStructuredSurveyQuestionsConnection {
  public GraphQLStructuredSurveyQuestionsConnection() {
    super();
  }

  public GraphQLStructuredSurveyQuestionsConnection(Parcel in) {
    super(in);
  }
}
