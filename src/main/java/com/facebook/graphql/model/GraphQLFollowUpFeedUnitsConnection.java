package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLFollowUpFeedUnitsConnection extends GeneratedGraphQLFollowUpFeedUnitsConnection {
  public GraphQLFollowUpFeedUnitsConnection() {
    super();
  }

  public GraphQLFollowUpFeedUnitsConnection(Parcel in) {
    super(in);
  }
}
