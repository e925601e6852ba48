package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLBudgetRecommendationsConnection extends GeneratedGraphQLBudgetRecommendationsConnection {
  public GraphQLBudgetRecommendationsConnection() {
    super();
  }

  public GraphQLBudgetRecommendationsConnection(Parcel parcel) {
    super(parcel);
  }
}
