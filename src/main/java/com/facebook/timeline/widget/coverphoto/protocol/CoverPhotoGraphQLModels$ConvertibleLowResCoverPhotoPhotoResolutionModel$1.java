/*
 * Turns parcels back into low-resolution cover models by delegating to the model's parcel
 * constructor, whose reads must mirror the order of writeToParcel's writes.
 */
package com.facebook.timeline.widget.coverphoto.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code ConvertibleLowResCoverPhotoPhotoResolutionModel} from its parcel.
 */
class CoverPhotoGraphQLModels$ConvertibleLowResCoverPhotoPhotoResolutionModel$1 implements Parcelable.Creator<CoverPhotoGraphQLModels$ConvertibleLowResCoverPhotoPhotoResolutionModel> {
  @Override
  public CoverPhotoGraphQLModels$ConvertibleLowResCoverPhotoPhotoResolutionModel createFromParcel(Parcel parcel) {
    return new CoverPhotoGraphQLModels$ConvertibleLowResCoverPhotoPhotoResolutionModel(parcel);
  }

  @Override
  public CoverPhotoGraphQLModels$ConvertibleLowResCoverPhotoPhotoResolutionModel[] newArray(int size) {
    // Every slot starts null; a negative size throws NegativeArraySizeException.
    return new CoverPhotoGraphQLModels$ConvertibleLowResCoverPhotoPhotoResolutionModel[size];
  }
}
