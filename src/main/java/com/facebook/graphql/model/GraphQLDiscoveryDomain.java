package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLDiscoveryDomain extends GeneratedGraphQLDiscoveryDomain {
  public GraphQLDiscoveryDomain() {
    super();
  }

  public GraphQLDiscoveryDomain(Parcel in) {
    super(in);
  }
}
