/*
 * Parcelable creator for GraphQLImageAtRange: createFromParcel rebuilds one instance by passing
 * the Parcel to the model's constructor, and newArray returns a null-filled typed array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLImageAtRange through its Parcel constructor.
 */
final class GeneratedGraphQLImageAtRange$1 implements Parcelable.Creator<GraphQLImageAtRange> {
  @Override
  public GraphQLImageAtRange createFromParcel(Parcel source) {
    return new GraphQLImageAtRange(source);
  }

  @Override
  public GraphQLImageAtRange[] newArray(int size) {
    return new GraphQLImageAtRange[size];
  }
}
