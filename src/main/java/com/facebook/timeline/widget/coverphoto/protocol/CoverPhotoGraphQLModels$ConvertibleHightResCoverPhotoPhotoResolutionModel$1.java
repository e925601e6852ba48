/*
 * Rebuilds the high-resolution cover model by passing each parcel to its parcel constructor. That
 * constructor must consume exactly what writeToParcel produced, in the same order, or every later
 * read shifts.
 */
package com.facebook.timeline.widget.coverphoto.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code ConvertibleHightResCoverPhotoPhotoResolutionModel} from its parcel.
 */
class CoverPhotoGraphQLModels$ConvertibleHightResCoverPhotoPhotoResolutionModel$1 implements Parcelable.Creator<CoverPhotoGraphQLModels$ConvertibleHightResCoverPhotoPhotoResolutionModel> {
  @Override
  public CoverPhotoGraphQLModels$ConvertibleHightResCoverPhotoPhotoResolutionModel createFromParcel(Parcel parcel) {
    return new CoverPhotoGraphQLModels$ConvertibleHightResCoverPhotoPhotoResolutionModel(parcel);
  }

  @Override
  public CoverPhotoGraphQLModels$ConvertibleHightResCoverPhotoPhotoResolutionModel[] newArray(int size) {
    // Returns an array of the requested size with every slot null.
    return new CoverPhotoGraphQLModels$ConvertibleHightResCoverPhotoPhotoResolutionModel[size];
  }
}
