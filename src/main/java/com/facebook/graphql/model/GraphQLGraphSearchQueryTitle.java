package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLGraphSearchQueryTitle extends GeneratedGraphQLGraphSearchQueryTitle {
  public GraphQLGraphSearchQueryTitle() {
    super();
  }

  public GraphQLGraphSearchQueryTitle(Parcel parcel) {
    super(parcel);
  }
}
