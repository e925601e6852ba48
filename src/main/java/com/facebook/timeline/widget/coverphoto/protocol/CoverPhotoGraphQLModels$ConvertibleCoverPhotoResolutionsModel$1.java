/*
 * Lets Android's Parcel rebuild resolution models by passing each parcel straight to the model's
 * parcel constructor. That constructor must read the fields in the order writeToParcel wrote them.
 */
package com.facebook.timeline.widget.coverphoto.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code ConvertibleCoverPhotoResolutionsModel} from its parcel.
 */
class CoverPhotoGraphQLModels$ConvertibleCoverPhotoResolutionsModel$1 implements Parcelable.Creator<CoverPhotoGraphQLModels$ConvertibleCoverPhotoResolutionsModel> {
  @Override
  public CoverPhotoGraphQLModels$ConvertibleCoverPhotoResolutionsModel createFromParcel(Parcel parcel) {
    return new CoverPhotoGraphQLModels$ConvertibleCoverPhotoResolutionsModel(parcel);
  }

  @Override
  public CoverPhotoGraphQLModels$ConvertibleCoverPhotoResolutionsModel[] newArray(int size) {
    // Every slot starts null, for Parcel to fill.
    return new CoverPhotoGraphQLModels$ConvertibleCoverPhotoResolutionsModel[size];
  }
}
