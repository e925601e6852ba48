/*
 * Parcelable creator held in the model's CREATOR field; Android calls it to rebuild a
 * GraphQLViewerVisitsConnection from a parcel, or to make an array to hold them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLViewerVisitsConnection through its Parcel constructor.
 */
final class GeneratedGraphQLViewerVisitsConnection$1 implements Parcelable.Creator<GraphQLViewerVisitsConnection> {
  @Override
  public GraphQLViewerVisitsConnection createFromParcel(Parcel source) {
    return new GraphQLViewerVisitsConnection(source);
  }

  @Override
  public GraphQLViewerVisitsConnection[] newArray(int size) {
    return new GraphQLViewerVisitsConnection[size];
  }
}
