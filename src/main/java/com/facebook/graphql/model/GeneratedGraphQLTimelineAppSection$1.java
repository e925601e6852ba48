/*
 * Parcelable.Creator for GraphQLTimelineAppSection: createFromParcel gives one new object per
 * call, and newArray gives a correctly typed array with all slots null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLTimelineAppSection through its Parcel constructor.
 */
final class GeneratedGraphQLTimelineAppSection$1 implements Parcelable.Creator<GraphQLTimelineAppSection> {
  @Override
  public GraphQLTimelineAppSection createFromParcel(Parcel source) {
    return new GraphQLTimelineAppSection(source);
  }

  @Override
  public GraphQLTimelineAppSection[] newArray(int size) {
    return new GraphQLTimelineAppSection[size];
  }
}
