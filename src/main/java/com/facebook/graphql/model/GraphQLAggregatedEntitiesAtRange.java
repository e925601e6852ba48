package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLAggregatedEntitiesAtRange extends GeneratedGraphQLAggregatedEntitiesAtRange {
  public GraphQLAggregatedEntitiesAtRange() {
    super();
  }

  public GraphQLAggregatedEntitiesAtRange(Parcel parcel) {
    super(parcel);
  }

  public GraphQLAggregatedEntitiesAtRange(GeneratedGraphQLAggregatedEntitiesAtRange$Builder builder) {
    super(builder);
  }
}
