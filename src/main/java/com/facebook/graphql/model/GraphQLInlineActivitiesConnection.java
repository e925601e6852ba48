package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLInlineActivitiesConnection extends GeneratedGraphQLInlineActivitiesConnection {
  public GraphQLInlineActivitiesConnection() {
    super();
  }

  public GraphQLInlineActivitiesConnection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLInlineActivitiesConnection(GeneratedGraphQLInlineActivitiesConnection$Builder builder) {
    super(builder);
  }
}
