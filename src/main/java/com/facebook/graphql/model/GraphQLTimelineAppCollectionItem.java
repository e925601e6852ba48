package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLTimelineAppCollectionItem extends GeneratedGraphQLTimelineAppCollectionItem {
  public GraphQLTimelineAppCollectionItem() {
    super();
  }

  public GraphQLTimelineAppCollectionItem(Parcel in) {
    super(in);
  }
}
