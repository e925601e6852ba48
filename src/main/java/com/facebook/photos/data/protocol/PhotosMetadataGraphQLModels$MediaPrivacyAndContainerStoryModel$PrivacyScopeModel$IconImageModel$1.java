/*
 * Android uses this creator to rebuild the icon image of a top-level privacy scope from a parcel,
 * and to create arrays of that type.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$IconImageModel through its Parcel constructor.
 */
final class PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$IconImageModel$1 implements Parcelable.Creator<PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$IconImageModel> {
  @Override
  public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$IconImageModel createFromParcel(Parcel source) {
    // Forwards the source; the model's constructor must read what the model wrote, in the same
    // order.
    return new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$IconImageModel(source);
  }

  @Override
  public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$IconImageModel[] newArray(int size) {
    // Elements start null.
    return new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$IconImageModel[size];
  }
}
