/*
 * Parcelable creator whose createFromParcel delegates to the model's Parcel constructor, which
 * must read fields in the order writeToParcel wrote them. newArray returns an array holding size
 * nulls.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel parcels.
 */
final class PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$3 implements Parcelable.Creator<PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel> {
  @Override
  public PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel createFromParcel(Parcel source) {
    return new PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel(source);
  }

  @Override
  public PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel[] newArray(int size) {
    return new PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel[size];
  }
}
