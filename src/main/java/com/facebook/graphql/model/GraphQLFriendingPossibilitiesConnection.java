package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLFriendingPossibilitiesConnection extends GeneratedGraphQLFriendingPossibilitiesConnection {
  public GraphQLFriendingPossibilitiesConnection() {
    super();
  }

  public GraphQLFriendingPossibilitiesConnection(Parcel parcel) {
    super(parcel);
  }

  public int getTotalPossibilityCount() {
    return totalPossibilityCount;
  }
}
