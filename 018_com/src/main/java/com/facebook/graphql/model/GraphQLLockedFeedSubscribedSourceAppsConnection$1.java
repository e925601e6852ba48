/*
 * Parcelable creator for GraphQLLockedFeedSubscribedSourceAppsConnection: createFromParcel
 * rebuilds the edge list through the package-private Parcel constructor, and newArray returns a
 * typed array whose slots are all null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLLockedFeedSubscribedSourceAppsConnection$1 implements Parcelable.Creator<GraphQLLockedFeedSubscribedSourceAppsConnection> {
  GraphQLLockedFeedSubscribedSourceAppsConnection$1() {
  }

  @Override
  public GraphQLLockedFeedSubscribedSourceAppsConnection createFromParcel(Parcel parcel) {
    return new GraphQLLockedFeedSubscribedSourceAppsConnection(parcel);
  }

  @Override
  public GraphQLLockedFeedSubscribedSourceAppsConnection[] newArray(int size) {
    return new GraphQLLockedFeedSubscribedSourceAppsConnection[size];
  }
}
