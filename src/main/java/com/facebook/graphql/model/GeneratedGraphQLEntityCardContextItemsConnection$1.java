/*
 * Parcel factory for GraphQLEntityCardContextItemsConnection: createFromParcel hands the parcel to
 * the model's Parcel constructor, which reads the count back, and newArray allocates an array of
 * nulls.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLEntityCardContextItemsConnection through its Parcel constructor.
 */
final class GeneratedGraphQLEntityCardContextItemsConnection$1 implements Parcelable.Creator<GraphQLEntityCardContextItemsConnection> {
  @Override
  public GraphQLEntityCardContextItemsConnection createFromParcel(Parcel source) {
    return new GraphQLEntityCardContextItemsConnection(source);
  }

  @Override
  public GraphQLEntityCardContextItemsConnection[] newArray(int size) {
    return new GraphQLEntityCardContextItemsConnection[size];
  }
}
