/*
 * Android's Parcelable.Creator for GraphQLStorySetItem: it makes one model from a parcel or an
 * empty typed array of a given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLStorySetItem through its Parcel constructor.
 */
final class GeneratedGraphQLStorySetItem$1 implements Parcelable.Creator<GraphQLStorySetItem> {
  @Override
  public GraphQLStorySetItem createFromParcel(Parcel source) {
    return new GraphQLStorySetItem(source);
  }

  @Override
  public GraphQLStorySetItem[] newArray(int size) {
    // Every slot of the new array starts null.
    return new GraphQLStorySetItem[size];
  }
}
