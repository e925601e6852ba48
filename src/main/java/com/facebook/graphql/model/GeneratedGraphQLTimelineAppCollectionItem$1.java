/*
 * Android uses this creator to unmarshal GraphQLTimelineAppCollectionItem, one new object per
 * createFromParcel call, and newArray returns an array of size elements, all null until the caller
 * fills them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLTimelineAppCollectionItem through its Parcel constructor.
 */
final class GeneratedGraphQLTimelineAppCollectionItem$1 implements Parcelable.Creator<GraphQLTimelineAppCollectionItem> {
  @Override
  public GraphQLTimelineAppCollectionItem createFromParcel(Parcel source) {
    return new GraphQLTimelineAppCollectionItem(source);
  }

  @Override
  public GraphQLTimelineAppCollectionItem[] newArray(int size) {
    return new GraphQLTimelineAppCollectionItem[size];
  }
}
