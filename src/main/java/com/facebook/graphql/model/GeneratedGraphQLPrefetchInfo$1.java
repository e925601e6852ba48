/*
 * Parcelable creator through which Android rebuilds GraphQLPrefetchInfo objects with the model's
 * Parcel constructor and allocates arrays of that model.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLPrefetchInfo through its Parcel constructor.
 */
final class GeneratedGraphQLPrefetchInfo$1 implements Parcelable.Creator<GraphQLPrefetchInfo> {
  @Override
  public GraphQLPrefetchInfo createFromParcel(Parcel source) {
    return new GraphQLPrefetchInfo(source);
  }

  @Override
  public GraphQLPrefetchInfo[] newArray(int size) {
    return new GraphQLPrefetchInfo[size];
  }
}
