/*
 * Android's Parcelable.Creator for GraphQLStoryReactionUnitsConnection: createFromParcel hands
 * back one model read from the given parcel, and newArray gives an array of the asked size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLStoryReactionUnitsConnection through its Parcel constructor.
 */
final class GeneratedGraphQLStoryReactionUnitsConnection$1 implements Parcelable.Creator<GraphQLStoryReactionUnitsConnection> {
  @Override
  public GraphQLStoryReactionUnitsConnection createFromParcel(Parcel source) {
    return new GraphQLStoryReactionUnitsConnection(source);
  }

  @Override
  public GraphQLStoryReactionUnitsConnection[] newArray(int size) {
    // The array holds no models yet; each slot starts null.
    return new GraphQLStoryReactionUnitsConnection[size];
  }
}
