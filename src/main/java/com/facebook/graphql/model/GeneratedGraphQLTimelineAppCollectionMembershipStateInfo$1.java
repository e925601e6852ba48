/*
 * Creator through which Android unmarshals GraphQLTimelineAppCollectionMembershipStateInfo; each
 * createFromParcel call yields a new object, and newArray yields a
 * GraphQLTimelineAppCollectionMembershipStateInfo array of the requested size with all elements
 * null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLTimelineAppCollectionMembershipStateInfo through its Parcel constructor.
 */
final class GeneratedGraphQLTimelineAppCollectionMembershipStateInfo$1 implements Parcelable.Creator<GraphQLTimelineAppCollectionMembershipStateInfo> {
  @Override
  public GraphQLTimelineAppCollectionMembershipStateInfo createFromParcel(Parcel source) {
    return new GraphQLTimelineAppCollectionMembershipStateInfo(source);
  }

  @Override
  public GraphQLTimelineAppCollectionMembershipStateInfo[] newArray(int size) {
    return new GraphQLTimelineAppCollectionMembershipStateInfo[size];
  }
}
