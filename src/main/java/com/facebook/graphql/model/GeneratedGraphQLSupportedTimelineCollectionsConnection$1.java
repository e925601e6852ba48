/*
 * Android's Parcelable.Creator for GraphQLSupportedTimelineCollectionsConnection: createFromParcel
 * returns one model read from the parcel, and newArray an empty typed array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLSupportedTimelineCollectionsConnection through its Parcel constructor.
 */
final class GeneratedGraphQLSupportedTimelineCollectionsConnection$1 implements Parcelable.Creator<GraphQLSupportedTimelineCollectionsConnection> {
  @Override
  public GraphQLSupportedTimelineCollectionsConnection createFromParcel(Parcel source) {
    // The parcel is passed on whole, and the model's Parcel constructor sets the order in which
    // fields are read.
    return new GraphQLSupportedTimelineCollectionsConnection(source);
  }

  @Override
  public GraphQLSupportedTimelineCollectionsConnection[] newArray(int size) {
    // Every slot of the new array starts null.
    return new GraphQLSupportedTimelineCollectionsConnection[size];
  }
}
