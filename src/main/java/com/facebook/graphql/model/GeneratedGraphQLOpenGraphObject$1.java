/*
 * Android Parcelable.Creator for GraphQLOpenGraphObject: createFromParcel delegates to the model's
 * Parcel constructor, and newArray returns an all-null array of the given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLOpenGraphObject through its Parcel constructor.
 */
final class GeneratedGraphQLOpenGraphObject$1 implements Parcelable.Creator<GraphQLOpenGraphObject> {
  @Override
  public GraphQLOpenGraphObject createFromParcel(Parcel source) {
    return new GraphQLOpenGraphObject(source);
  }

  @Override
  public GraphQLOpenGraphObject[] newArray(int size) {
    return new GraphQLOpenGraphObject[size];
  }
}
