/*
 * Android uses this creator to turn a parcel back into a container story model and to size arrays
 * of them.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel through its Parcel constructor.
 */
final class PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$1 implements Parcelable.Creator<PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel> {
  @Override
  public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel createFromParcel(Parcel source) {
    // Forwards the parcel to the model's constructor, which reads from the current position
    // onward.
    return new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel(source);
  }

  @Override
  public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel[] newArray(int size) {
    // Returns size null slots; a negative size throws NegativeArraySizeException.
    return new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel[size];
  }
}
