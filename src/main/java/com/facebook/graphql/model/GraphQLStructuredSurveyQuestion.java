/*
 * A survey question model. Its default and parcel constructors simply forward to the generated
 * superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLStructuredSurveyQuestion extends GeneratedGraphQLStructuredSurveyQuestion {
  public GraphQLStructuredSurveyQuestion() {
    super();
  }

  public GraphQLStructuredSurveyQuestion(Parcel parcel) {
    super(parcel);
  }
}
