/*
 * Supplies the CREATOR that Android uses to rebuild GraphQLImage models from a Parcel and to
 * allocate typed arrays of them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLImage through its Parcel constructor.
 */
final class GeneratedGraphQLImage$1 implements Parcelable.Creator<GraphQLImage> {
  @Override
  public GraphQLImage createFromParcel(Parcel source) {
    return new GraphQLImage(source);
  }

  @Override
  public GraphQLImage[] newArray(int size) {
    return new GraphQLImage[size];
  }
}
