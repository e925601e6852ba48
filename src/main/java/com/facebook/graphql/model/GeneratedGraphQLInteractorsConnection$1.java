/*
 * Creator for GraphQLInteractorsConnection parcels: the model's Parcel constructor does all the
 * reading, so createFromParcel returns whatever it builds, and newArray allocates a typed array of
 * nulls.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLInteractorsConnection through its Parcel constructor.
 */
final class GeneratedGraphQLInteractorsConnection$1 implements Parcelable.Creator<GraphQLInteractorsConnection> {
  @Override
  public GraphQLInteractorsConnection createFromParcel(Parcel source) {
    return new GraphQLInteractorsConnection(source);
  }

  @Override
  public GraphQLInteractorsConnection[] newArray(int size) {
    return new GraphQLInteractorsConnection[size];
  }
}
