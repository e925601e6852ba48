package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLPeopleYouMayKnowFeedUnitItem extends GeneratedGraphQLPeopleYouMayKnowFeedUnitItem {
  public GraphQLPeopleYouMayKnowFeedUnitItem() {
    super();
  }

  public GraphQLPeopleYouMayKnowFeedUnitItem(Parcel _in) {
    super(_in);
  }
}
