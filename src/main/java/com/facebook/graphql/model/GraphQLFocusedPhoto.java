package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLFocusedPhoto extends GeneratedGraphQLFocusedPhoto {
  public GraphQLFocusedPhoto() {
    super();
  }

  public GraphQLFocusedPhoto(Parcel in) {
    super(in);
  }

  public GraphQLFocusedPhoto(GeneratedGraphQLFocusedPhoto$Builder builder) {
    super(builder);
  }
}
