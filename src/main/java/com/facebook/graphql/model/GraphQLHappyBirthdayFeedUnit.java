package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLHappyBirthdayFeedUnit extends GeneratedGraphQLHappyBirthdayFeedUnit {
  public GraphQLHappyBirthdayFeedUnit() {
    super();
  }

  public GraphQLHappyBirthdayFeedUnit(Parcel parcel) {
    super(parcel);
  }
}
