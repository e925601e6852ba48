package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLStoryTopicsContext extends GeneratedGraphQLStoryTopicsContext {
  public GraphQLStoryTopicsContext() {
    super();
  }

  public GraphQLStoryTopicsContext(Parcel parcel) {
    super(parcel);
  }
}
