/*
 * Factory that Android uses to read GraphQLEditHistoryConnection objects back from a parcel, one
 * per createFromParcel call, and to allocate typed arrays of them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLEditHistoryConnection through its Parcel constructor.
 */
final class GeneratedGraphQLEditHistoryConnection$1 implements Parcelable.Creator<GraphQLEditHistoryConnection> {
  @Override
  public GraphQLEditHistoryConnection createFromParcel(Parcel source) {
    return new GraphQLEditHistoryConnection(source);
  }

  @Override
  public GraphQLEditHistoryConnection[] newArray(int size) {
    // Every slot of the new array starts null.
    return new GraphQLEditHistoryConnection[size];
  }
}
