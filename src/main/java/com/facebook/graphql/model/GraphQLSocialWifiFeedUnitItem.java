package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLSocialWifiFeedUnitItem extends GeneratedGraphQLSocialWifiFeedUnitItem {
  public GraphQLSocialWifiFeedUnitItem() {
    super();
  }

  public GraphQLSocialWifiFeedUnitItem(Parcel parcel) {
    super(parcel);
  }
}
