/*
 * Android calls createFromParcel for each parcelled decoration and newArray to allocate a typed
 * array of the requested length; field read order is fixed in the model's Parcel constructor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLGraphSearchResultDecoration through its Parcel constructor.
 */
final class GeneratedGraphQLGraphSearchResultDecoration$1 implements Parcelable.Creator<GraphQLGraphSearchResultDecoration> {
  @Override
  public GraphQLGraphSearchResultDecoration createFromParcel(Parcel source) {
    return new GraphQLGraphSearchResultDecoration(source);
  }

  @Override
  public GraphQLGraphSearchResultDecoration[] newArray(int size) {
    return new GraphQLGraphSearchResultDecoration[size];
  }
}
