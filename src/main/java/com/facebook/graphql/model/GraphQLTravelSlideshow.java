package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLTravelSlideshow extends GeneratedGraphQLTravelSlideshow {
  public GraphQLTravelSlideshow() {
    super();
  }

  public GraphQLTravelSlideshow(Parcel source) {
    super(source);
  }
}
