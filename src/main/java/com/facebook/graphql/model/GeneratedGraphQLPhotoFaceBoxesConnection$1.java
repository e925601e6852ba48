/*
 * Parcelable creator that Android uses to rebuild GraphQLPhotoFaceBoxesConnection objects from a
 * Parcel by calling the model's Parcel constructor, and to allocate typed arrays of the model.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLPhotoFaceBoxesConnection through its Parcel constructor.
 */
final class GeneratedGraphQLPhotoFaceBoxesConnection$1 implements Parcelable.Creator<GraphQLPhotoFaceBoxesConnection> {
  @Override
  public GraphQLPhotoFaceBoxesConnection createFromParcel(Parcel source) {
    return new GraphQLPhotoFaceBoxesConnection(source);
  }

  @Override
  public GraphQLPhotoFaceBoxesConnection[] newArray(int size) {
    return new GraphQLPhotoFaceBoxesConnection[size];
  }
}
