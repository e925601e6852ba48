package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge extends GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge {
  public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge() {
    super();
  }

  public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge(Parcel parcel) {
    super(parcel);
  }
}
