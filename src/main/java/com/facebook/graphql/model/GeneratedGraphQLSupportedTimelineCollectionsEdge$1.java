/*
 * Android's Parcelable.Creator for GraphQLSupportedTimelineCollectionsEdge: createFromParcel
 * returns one model read from the parcel, and newArray an empty typed array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLSupportedTimelineCollectionsEdge through its Parcel constructor.
 */
final class GeneratedGraphQLSupportedTimelineCollectionsEdge$1 implements Parcelable.Creator<GraphQLSupportedTimelineCollectionsEdge> {
  @Override
  public GraphQLSupportedTimelineCollectionsEdge createFromParcel(Parcel source) {
    // The parcel is passed on whole, and the model's Parcel constructor sets what is read.
    return new GraphQLSupportedTimelineCollectionsEdge(source);
  }

  @Override
  public GraphQLSupportedTimelineCollectionsEdge[] newArray(int size) {
    // Every slot of the new array starts null.
    return new GraphQLSupportedTimelineCollectionsEdge[size];
  }
}
