/*
 * Parcelable creator kept in GeneratedGraphQLGraphSearchResultsConnection.CREATOR. Android calls
 * createFromParcel to rebuild a connection from a Parcel, and newArray to allocate a typed array
 * of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLGraphSearchResultsConnection through its Parcel constructor.
 */
final class GeneratedGraphQLGraphSearchResultsConnection$1 implements Parcelable.Creator<GraphQLGraphSearchResultsConnection> {
  @Override
  public GraphQLGraphSearchResultsConnection createFromParcel(Parcel source) {
    return new GraphQLGraphSearchResultsConnection(source);
  }

  @Override
  public GraphQLGraphSearchResultsConnection[] newArray(int size) {
    return new GraphQLGraphSearchResultsConnection[size];
  }
}
