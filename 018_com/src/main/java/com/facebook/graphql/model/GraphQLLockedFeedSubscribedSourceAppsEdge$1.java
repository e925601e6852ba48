/*
 * Parcelable creator for GraphQLLockedFeedSubscribedSourceAppsEdge: createFromParcel reads two
 * flag bytes and a node through the package-private Parcel constructor, and newArray returns a
 * typed array of nulls.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLLockedFeedSubscribedSourceAppsEdge$1 implements Parcelable.Creator<GraphQLLockedFeedSubscribedSourceAppsEdge> {
  GraphQLLockedFeedSubscribedSourceAppsEdge$1() {
  }

  @Override
  public GraphQLLockedFeedSubscribedSourceAppsEdge createFromParcel(Parcel parcel) {
    return new GraphQLLockedFeedSubscribedSourceAppsEdge(parcel);
  }

  @Override
  public GraphQLLockedFeedSubscribedSourceAppsEdge[] newArray(int size) {
    return new GraphQLLockedFeedSubscribedSourceAppsEdge[size];
  }
}
