/*
 * An instance is held by GeneratedGraphQLPhoto.CREATOR, which Android uses to turn a Parcel back
 * into a GraphQLPhoto. newArray gives arrays whose elements all start null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLPhoto through its Parcel constructor.
 */
final class GeneratedGraphQLPhoto$1 implements Parcelable.Creator<GraphQLPhoto> {
  @Override
  public GraphQLPhoto createFromParcel(Parcel source) {
    return new GraphQLPhoto(source);
  }

  @Override
  public GraphQLPhoto[] newArray(int size) {
    return new GraphQLPhoto[size];
  }
}
