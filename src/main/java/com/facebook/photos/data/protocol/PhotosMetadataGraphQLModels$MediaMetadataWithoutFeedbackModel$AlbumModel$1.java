/*
 * Rebuilds album models from an Android Parcel, and creates arrays of them when a Parcel holds
 * several.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel parcels.
 */
final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel$1 implements Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel> {
  @Override
  public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel createFromParcel(Parcel source) {
    // All reading of fields happens in the model's Parcel constructor; this creator only forwards
    // the source.
    return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel(source);
  }

  @Override
  public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel[] newArray(int size) {
    // The new array starts with every slot null.
    return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel[size];
  }
}
