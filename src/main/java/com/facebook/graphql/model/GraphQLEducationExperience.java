/*
 * Education experience model, built empty or from a Parcel by the generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLEducationExperience extends GeneratedGraphQLEducationExperience {
  public GraphQLEducationExperience() {
    super();
  }

  public GraphQLEducationExperience(Parcel parcel) {
    super(parcel);
  }
}
