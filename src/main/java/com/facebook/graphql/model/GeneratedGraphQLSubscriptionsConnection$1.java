/*
 * Android's Parcelable.Creator for GraphQLSubscriptionsConnection: it makes one model from a
 * parcel or an empty typed array of a given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLSubscriptionsConnection through its Parcel constructor.
 */
final class GeneratedGraphQLSubscriptionsConnection$1 implements Parcelable.Creator<GraphQLSubscriptionsConnection> {
  @Override
  public GraphQLSubscriptionsConnection createFromParcel(Parcel source) {
    return new GraphQLSubscriptionsConnection(source);
  }

  @Override
  public GraphQLSubscriptionsConnection[] newArray(int size) {
    // Array slots start null; no models are created.
    return new GraphQLSubscriptionsConnection[size];
  }
}
