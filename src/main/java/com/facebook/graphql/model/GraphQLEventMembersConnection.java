package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLEventMembersConnection extends GeneratedGraphQLEventMembersConnection {
  public GraphQLEventMembersConnection() {
    super();
  }

  public GraphQLEventMembersConnection(Parcel parcel) {
    super(parcel);
  }
}
