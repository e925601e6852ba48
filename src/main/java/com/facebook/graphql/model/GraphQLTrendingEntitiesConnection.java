/*
 * Trending entities connection model with every field in its generated superclass, restorable from
 * a Parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLTrendingEntitiesConnection extends GeneratedGraphQLTrendingEntitiesConnection {
  public GraphQLTrendingEntitiesConnection() {
    super();
  }

  public GraphQLTrendingEntitiesConnection(Parcel source) {
    super(source);
  }
}
