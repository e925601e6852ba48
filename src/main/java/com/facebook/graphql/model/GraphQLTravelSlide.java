package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLTravelSlide extends GeneratedGraphQLTravelSlide {
  public GraphQLTravelSlide() {
    super();
  }

  public GraphQLTravelSlide(Parcel source) {
    super(source);
  }
}
