/*
 * Android's Parcel code uses this creator to recreate explicit place models from a parcel and to
 * allocate arrays of them.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel through its Parcel constructor.
 */
final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel$1 implements Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel> {
  @Override
  public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel createFromParcel(Parcel source) {
    // Reads from the parcel's current position; the constructor must consume the fields in the
    // same order the model wrote them.
    return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel(source);
  }

  @Override
  public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel[] newArray(int size) {
    // Every element starts as null; a negative size throws NegativeArraySizeException.
    return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel[size];
  }
}
