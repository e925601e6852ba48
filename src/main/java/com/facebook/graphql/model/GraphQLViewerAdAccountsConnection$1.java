/*
 * Parcelable.Creator for GraphQLViewerAdAccountsConnection: createFromParcel hands the whole
 * Parcel to the model's Parcel constructor, and newArray allocates a typed array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLViewerAdAccountsConnection through its Parcel constructor.
 */
final class GraphQLViewerAdAccountsConnection$1 implements Parcelable.Creator<GraphQLViewerAdAccountsConnection> {
  @Override
  public GraphQLViewerAdAccountsConnection createFromParcel(Parcel source) {
    return new GraphQLViewerAdAccountsConnection(source);
  }

  @Override
  public GraphQLViewerAdAccountsConnection[] newArray(int size) {
    // Every slot in the new array starts as null.
    return new GraphQLViewerAdAccountsConnection[size];
  }
}
