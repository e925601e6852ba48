package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLPageStarRatersConnection extends GeneratedGraphQLPageStarRatersConnection {
  public GraphQLPageStarRatersConnection() {
    super();
  }

  public GraphQLPageStarRatersConnection(Parcel parcel) {
    super(parcel);
  }
}
