package com.facebook.graphql.model;

import android.os.Parcel;

import com.google.common.base.Strings;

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

  /**
   * An item can be saved only when it names an object with an id.
   */
  public boolean isValid() {
    return getObject() != null && !Strings.isNullOrEmpty(getObject().getId());
  }
}
