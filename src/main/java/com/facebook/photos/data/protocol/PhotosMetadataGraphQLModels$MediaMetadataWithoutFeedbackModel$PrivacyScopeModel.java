package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * The privacy scope of a photo's metadata: the icon of its audience. In a Parcel the icon is
 * written as a Parcelable; a null icon reads back as null.
 */
public final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$PrivacyScopeModel implements Parcelable {
  public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$PrivacyScopeModel> CREATOR =
      new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$PrivacyScopeModel$1();

  @Nullable private final PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$PrivacyScopeModel$IconImageModel iconImage;

  PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$PrivacyScopeModel(Parcel in) {
    iconImage = in.readParcelable(
        PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$PrivacyScopeModel$IconImageModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(iconImage, flags);
  }
}
