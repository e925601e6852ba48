package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLEvent extends GeneratedGraphQLEvent {
  public GraphQLEvent() {
    super();
  }

  public GraphQLEvent(Parcel parcel) {
    super(parcel);
  }
}
