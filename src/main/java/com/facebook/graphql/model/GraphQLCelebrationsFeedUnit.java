package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLCelebrationsFeedUnit extends GeneratedGraphQLCelebrationsFeedUnit {
  public GraphQLCelebrationsFeedUnit() {
    super();
  }

  public GraphQLCelebrationsFeedUnit(Parcel in) {
    super(in);
  }
}
