package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLGroupsYouShouldJoinFeedUnitItem extends GeneratedGraphQLGroupsYouShouldJoinFeedUnitItem {
  public GraphQLGroupsYouShouldJoinFeedUnitItem() {
    super();
  }

  public GraphQLGroupsYouShouldJoinFeedUnitItem(Parcel in) {
    super(in);
  }
}
