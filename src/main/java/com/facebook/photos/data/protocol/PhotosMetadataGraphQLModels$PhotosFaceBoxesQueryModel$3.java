/*
 * Lets Android rebuild face boxes query models from a parcel and allocate arrays of them.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel parcels.
 */
final class PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel$3 implements Parcelable.Creator<PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel> {
  @Override
  public PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel createFromParcel(Parcel source) {
    // Reading is done by the model's Parcel constructor.
    return new PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel(source);
  }

  @Override
  public PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel[] newArray(int size) {
    // Returns an array of nulls of that length.
    return new PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel[size];
  }
}
