/*
 * Android's Parcel machinery calls this creator to unmarshal a GraphQLSportsDataMatchData and to
 * allocate typed arrays of it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLSportsDataMatchData through its Parcel constructor.
 */
final class GeneratedGraphQLSportsDataMatchData$1 implements Parcelable.Creator<GraphQLSportsDataMatchData> {
  @Override
  public GraphQLSportsDataMatchData createFromParcel(Parcel source) {
    return new GraphQLSportsDataMatchData(source);
  }

  @Override
  public GraphQLSportsDataMatchData[] newArray(int size) {
    // Every slot starts null until filled.
    return new GraphQLSportsDataMatchData[size];
  }
}
