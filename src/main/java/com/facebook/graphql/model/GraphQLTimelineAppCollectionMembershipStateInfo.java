package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLTimelineAppCollectionMembershipStateInfo extends GeneratedGraphQLTimelineAppCollectionMembershipStateInfo {
  public GraphQLTimelineAppCollectionMembershipStateInfo() {
    super();
  }

  public GraphQLTimelineAppCollectionMembershipStateInfo(Parcel in) {
    super(in);
  }
}
