package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * The taggable activity (the verb) of an inline activity, with its preview template for a post
 * that tags no one. In a Parcel the template is written as a Parcelable; null reads back as null.
 */
public final class PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel implements Parcelable {
  public static final Parcelable.Creator<PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel> CREATOR =
      new PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$1();

  @Nullable private final PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel previewTemplateNoTags;

  PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel(Parcel in) {
    previewTemplateNoTags = in.readParcelable(
        PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(previewTemplateNoTags, flags);
  }
}
