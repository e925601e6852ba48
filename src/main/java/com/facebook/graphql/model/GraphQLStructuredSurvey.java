/*
 * A survey model with default and parcel constructors, both forwarding to the generated
 * superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLStructuredSurvey extends GeneratedGraphQLStructuredSurvey {
  public GraphQLStructuredSurvey() {
    super();
  }

  public GraphQLStructuredSurvey(Parcel parcel) {
    super(parcel);
  }
}
