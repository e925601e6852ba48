package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLBudgetRecommendationData extends GeneratedGraphQLBudgetRecommendationData {
  public GraphQLBudgetRecommendationData() {
    super();
  }

  public GraphQLBudgetRecommendationData(Parcel parcel) {
    super(parcel);
  }
}
