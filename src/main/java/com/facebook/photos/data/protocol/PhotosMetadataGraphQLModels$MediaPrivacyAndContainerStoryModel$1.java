/*
 * Recreates privacy-and-container-story models from a parcel for Android and allocates arrays of
 * them.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel through its Parcel constructor.
 */
final class PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$1 implements Parcelable.Creator<PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel> {
  @Override
  public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel createFromParcel(Parcel source) {
    // All reading happens in the model's Parcel constructor, starting at the parcel's current
    // position.
    return new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel(source);
  }

  @Override
  public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel[] newArray(int size) {
    // Every element of the returned array is null.
    return new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel[size];
  }
}
