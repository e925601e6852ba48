package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLStreetAddress extends GeneratedGraphQLStreetAddress {
  public GraphQLStreetAddress() {
    super();
  }

  public GraphQLStreetAddress(Parcel in) {
    super(in);
  }

  public GraphQLStreetAddress(GeneratedGraphQLStreetAddress$Builder builder) {
    super(builder);
  }
}
