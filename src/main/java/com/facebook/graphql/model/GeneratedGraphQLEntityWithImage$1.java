/*
 * Parcel factory that Android looks up to read GraphQLEntityWithImage objects back from a parcel
 * and to allocate typed arrays of them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for GraphQLEntityWithImage parcels.
 */
final class GeneratedGraphQLEntityWithImage$1 implements Parcelable.Creator<GraphQLEntityWithImage> {
  @Override
  public GraphQLEntityWithImage createFromParcel(Parcel source) {
    return new GraphQLEntityWithImage(source);
  }

  @Override
  public GraphQLEntityWithImage[] newArray(int size) {
    return new GraphQLEntityWithImage[size];
  }
}
