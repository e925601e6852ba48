/*
 * Lets Android rebuild the top-level privacy scope of a privacy-and-container-story model from a
 * parcel, and allocate arrays of it.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel through its Parcel constructor.
 */
final class PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$1 implements Parcelable.Creator<PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel> {
  @Override
  public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel createFromParcel(Parcel source) {
    // The model's Parcel constructor does the reading, from the parcel's current position.
    return new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel(source);
  }

  @Override
  public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel[] newArray(int size) {
    // Returns an array of nulls of the requested length.
    return new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel[size];
  }
}
