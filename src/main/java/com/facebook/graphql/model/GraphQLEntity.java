package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLEntity extends GeneratedGraphQLEntity {
  public GraphQLEntity() {
    super();
  }

  public GraphQLEntity(Parcel in) {
    super(in);
  }

  public GraphQLEntity(GeneratedGraphQLEntity$Builder builder) {
    super(builder);
  }
}
