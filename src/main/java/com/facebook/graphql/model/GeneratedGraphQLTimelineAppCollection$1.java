/*
 * Parcelable.Creator used when Android unmarshals a GraphQLTimelineAppCollection; newArray returns
 * a real GraphQLTimelineAppCollection array, so casting it to that type succeeds.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLTimelineAppCollection through its Parcel constructor.
 */
final class GeneratedGraphQLTimelineAppCollection$1 implements Parcelable.Creator<GraphQLTimelineAppCollection> {
  @Override
  public GraphQLTimelineAppCollection createFromParcel(Parcel source) {
    return new GraphQLTimelineAppCollection(source);
  }

  @Override
  public GraphQLTimelineAppCollection[] newArray(int size) {
    return new GraphQLTimelineAppCollection[size];
  }
}
