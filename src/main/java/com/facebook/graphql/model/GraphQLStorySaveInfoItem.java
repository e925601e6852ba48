package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLStorySaveInfoItem extends GeneratedGraphQLStorySaveInfoItem {
  public GraphQLStorySaveInfoItem() {
    super();
  }

  public GraphQLStorySaveInfoItem(Parcel parcel) {
    super(parcel);
  }

  public GraphQLStorySaveInfoItem(GeneratedGraphQLStorySaveInfoItem$Builder Builder) {
    super(Builder);
  }
}
