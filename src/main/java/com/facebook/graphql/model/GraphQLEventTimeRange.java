package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLEventTimeRange extends GeneratedGraphQLEventTimeRange {
  public GraphQLEventTimeRange() {
    super();
  }

  public GraphQLEventTimeRange(Parcel parcel) {
    super(parcel);
  }
}
