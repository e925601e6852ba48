/*
 * Android's Parcel machinery calls this creator to unmarshal a GraphQLSponsorshipData and to
 * allocate typed arrays of it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLSponsorshipData through its Parcel constructor.
 */
final class GeneratedGraphQLSponsorshipData$1 implements Parcelable.Creator<GraphQLSponsorshipData> {
  @Override
  public GraphQLSponsorshipData createFromParcel(Parcel source) {
    return new GraphQLSponsorshipData(source);
  }

  @Override
  public GraphQLSponsorshipData[] newArray(int size) {
    // Every slot starts null until filled.
    return new GraphQLSponsorshipData[size];
  }
}
