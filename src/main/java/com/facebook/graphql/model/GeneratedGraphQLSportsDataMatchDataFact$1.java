/*
 * Android's Parcel machinery calls this creator to unmarshal a GraphQLSportsDataMatchDataFact and
 * to allocate typed arrays of it when it reads arrays.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLSportsDataMatchDataFact through its Parcel constructor.
 */
final class GeneratedGraphQLSportsDataMatchDataFact$1 implements Parcelable.Creator<GraphQLSportsDataMatchDataFact> {
  @Override
  public GraphQLSportsDataMatchDataFact createFromParcel(Parcel source) {
    return new GraphQLSportsDataMatchDataFact(source);
  }

  @Override
  public GraphQLSportsDataMatchDataFact[] newArray(int size) {
    // Every slot starts null until filled.
    return new GraphQLSportsDataMatchDataFact[size];
  }
}
