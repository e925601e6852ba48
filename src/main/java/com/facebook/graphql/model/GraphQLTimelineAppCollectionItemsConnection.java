package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLTimelineAppCollectionItemsConnection extends GeneratedGraphQLTimelineAppCollectionItemsConnection {
  public GraphQLTimelineAppCollectionItemsConnection() {
    super();
  }

  public GraphQLTimelineAppCollectionItemsConnection(Parcel in) {
    super(in);
  }
}
