package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLEntityWithImage extends GeneratedGraphQLEntityWithImage {
  public GraphQLEntityWithImage() {
    super();
  }

  public GraphQLEntityWithImage(Parcel in) {
    super(in);
  }

  public GraphQLEntityWithImage(GeneratedGraphQLEntityWithImage$Builder builder) {
    super(builder);
  }
}
