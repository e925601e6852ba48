/*
 * Android Parcelable.Creator for GraphQLNotificationStoriesEdge: createFromParcel hands the Parcel
 * to the model's Parcel constructor, and newArray allocates a typed array of the requested size
 * whose entries are null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLNotificationStoriesEdge through its Parcel constructor.
 */
final class GeneratedGraphQLNotificationStoriesEdge$1 implements Parcelable.Creator<GraphQLNotificationStoriesEdge> {
  @Override
  public GraphQLNotificationStoriesEdge createFromParcel(Parcel source) {
    return new GraphQLNotificationStoriesEdge(source);
  }

  @Override
  public GraphQLNotificationStoriesEdge[] newArray(int size) {
    return new GraphQLNotificationStoriesEdge[size];
  }
}
