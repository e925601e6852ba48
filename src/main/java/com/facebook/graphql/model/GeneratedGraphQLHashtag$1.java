/*
 * Supplies the CREATOR that Android calls to rebuild GraphQLHashtag models from a Parcel and to
 * allocate typed arrays of them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLHashtag through its Parcel constructor.
 */
final class GeneratedGraphQLHashtag$1 implements Parcelable.Creator<GraphQLHashtag> {
  @Override
  public GraphQLHashtag createFromParcel(Parcel source) {
    return new GraphQLHashtag(source);
  }

  @Override
  public GraphQLHashtag[] newArray(int size) {
    return new GraphQLHashtag[size];
  }
}
