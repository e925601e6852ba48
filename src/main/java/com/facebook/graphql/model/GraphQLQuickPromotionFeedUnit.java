package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLQuickPromotionFeedUnit extends GeneratedGraphQLQuickPromotionFeedUnit {
  public GraphQLQuickPromotionFeedUnit() {
    super();
  }

  public GraphQLQuickPromotionFeedUnit(Parcel parcel) {
    super(parcel);
  }
}
