/*
 * Parcelable.Creator that Android uses to unmarshal GraphQLTrendingTopicData; newArray returns an
 * array of the given length with all elements null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLTrendingTopicData through its Parcel constructor.
 */
final class GeneratedGraphQLTrendingTopicData$1 implements Parcelable.Creator<GraphQLTrendingTopicData> {
  @Override
  public GraphQLTrendingTopicData createFromParcel(Parcel source) {
    return new GraphQLTrendingTopicData(source);
  }

  @Override
  public GraphQLTrendingTopicData[] newArray(int size) {
    return new GraphQLTrendingTopicData[size];
  }
}
