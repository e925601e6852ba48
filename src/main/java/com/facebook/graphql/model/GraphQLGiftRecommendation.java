package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLGiftRecommendation extends GeneratedGraphQLGiftRecommendation {
  public GraphQLGiftRecommendation() {
    super();
  }

  public GraphQLGiftRecommendation(Parcel parcel) {
    super(parcel);
  }
}
