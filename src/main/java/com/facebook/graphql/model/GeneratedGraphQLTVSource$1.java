/*
 * Parcelable.Creator for GraphQLTVSource: createFromParcel defers to the model's Parcel
 * constructor, and newArray returns a null-filled array of the given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLTVSource through its Parcel constructor.
 */
final class GeneratedGraphQLTVSource$1 implements Parcelable.Creator<GraphQLTVSource> {
  @Override
  public GraphQLTVSource createFromParcel(Parcel source) {
    return new GraphQLTVSource(source);
  }

  @Override
  public GraphQLTVSource[] newArray(int size) {
    return new GraphQLTVSource[size];
  }
}
