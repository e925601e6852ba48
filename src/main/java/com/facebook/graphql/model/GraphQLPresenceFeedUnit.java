package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLPresenceFeedUnit extends GeneratedGraphQLPresenceFeedUnit {
  public GraphQLPresenceFeedUnit() {
    super();
  }

  public GraphQLPresenceFeedUnit(Parcel in) {
    super(in);
  }
}
