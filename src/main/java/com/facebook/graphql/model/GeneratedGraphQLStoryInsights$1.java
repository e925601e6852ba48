/*
 * Parcelable.Creator for GraphQLStoryInsights, used by Android to unparcel a single model or to
 * allocate a typed array of them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLStoryInsights through its Parcel constructor.
 */
final class GeneratedGraphQLStoryInsights$1 implements Parcelable.Creator<GraphQLStoryInsights> {
  @Override
  public GraphQLStoryInsights createFromParcel(Parcel source) {
    return new GraphQLStoryInsights(source);
  }

  @Override
  public GraphQLStoryInsights[] newArray(int size) {
    return new GraphQLStoryInsights[size];
  }
}
