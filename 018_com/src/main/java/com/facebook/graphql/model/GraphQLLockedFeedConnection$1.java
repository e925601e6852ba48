/*
 * Parcelable creator for GraphQLLockedFeedConnection: createFromParcel hands the parcel to the
 * package-private Parcel constructor, and newArray returns a typed array whose slots are all null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLLockedFeedConnection$1 implements Parcelable.Creator<GraphQLLockedFeedConnection> {
  GraphQLLockedFeedConnection$1() {
  }

  @Override
  public GraphQLLockedFeedConnection createFromParcel(Parcel parcel) {
    return new GraphQLLockedFeedConnection(parcel);
  }

  @Override
  public GraphQLLockedFeedConnection[] newArray(int size) {
    return new GraphQLLockedFeedConnection[size];
  }
}
