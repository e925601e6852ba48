package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLAuraUpsellFeedUnit extends GeneratedGraphQLAuraUpsellFeedUnit {
  public GraphQLAuraUpsellFeedUnit() {
    super();
  }

  public GraphQLAuraUpsellFeedUnit(Parcel parcel) {
    super(parcel);
  }
}
