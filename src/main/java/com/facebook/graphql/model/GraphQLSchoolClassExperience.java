package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLSchoolClassExperience extends GeneratedGraphQLSchoolClassExperience {
  public GraphQLSchoolClassExperience() {
    super();
  }

  public GraphQLSchoolClassExperience(Parcel parcel) {
    super(parcel);
  }
}
