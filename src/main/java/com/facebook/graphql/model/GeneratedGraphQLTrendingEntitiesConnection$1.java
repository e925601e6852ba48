package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind CREATOR. Unmarshalling goes through the model's Parcel constructor, and
 * newArray returns a typed array so casts to the model array succeed.
 */
final class GeneratedGraphQLTrendingEntitiesConnection$1 implements Parcelable.Creator<GraphQLTrendingEntitiesConnection> {
  GeneratedGraphQLTrendingEntitiesConnection$1() {
  }

  @Override
  public GraphQLTrendingEntitiesConnection createFromParcel(Parcel source) {
    return new GraphQLTrendingEntitiesConnection(source);
  }

  @Override
  public GraphQLTrendingEntitiesConnection[] newArray(int size) {
    return new GraphQLTrendingEntitiesConnection[size];
  }
}
