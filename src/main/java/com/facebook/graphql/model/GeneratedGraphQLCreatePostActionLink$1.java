/*
 * Parcelable.Creator that Android's Parcel machinery calls to turn parcelled data back into
 * GraphQLCreatePostActionLink objects and to size arrays of them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLCreatePostActionLink through its Parcel constructor.
 */
final class GeneratedGraphQLCreatePostActionLink$1 implements Parcelable.Creator<GraphQLCreatePostActionLink> {
  @Override
  public GraphQLCreatePostActionLink createFromParcel(Parcel source) {
    return new GraphQLCreatePostActionLink(source);
  }

  @Override
  public GraphQLCreatePostActionLink[] newArray(int size) {
    // Every slot of the new array starts out null.
    return new GraphQLCreatePostActionLink[size];
  }
}
