/*
 * Supplies the CREATOR object that Android's Parcel code calls to turn marshalled data back into
 * feed unit models, one new model per createFromParcel call, and to allocate typed arrays of them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLGroupsYouShouldJoinFeedUnit through its Parcel constructor.
 */
final class GeneratedGraphQLGroupsYouShouldJoinFeedUnit$1 implements Parcelable.Creator<GraphQLGroupsYouShouldJoinFeedUnit> {
  @Override
  public GraphQLGroupsYouShouldJoinFeedUnit createFromParcel(Parcel source) {
    return new GraphQLGroupsYouShouldJoinFeedUnit(source);
  }

  @Override
  public GraphQLGroupsYouShouldJoinFeedUnit[] newArray(int size) {
    return new GraphQLGroupsYouShouldJoinFeedUnit[size];
  }
}
