/*
 * Rebuilds a portrait photo model from a parcel by calling its parcel constructor, which must read
 * back the same fields, in the same order, that the model wrote.
 */
package com.facebook.timeline.widget.coverphoto.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code PhotoModel} from its parcel.
 */
class CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel$PhotoModel$1 implements Parcelable.Creator<CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel$PhotoModel> {
  @Override
  public CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel$PhotoModel createFromParcel(Parcel parcel) {
    return new CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel$PhotoModel(parcel);
  }

  @Override
  public CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel$PhotoModel[] newArray(int size) {
    // Sized as asked, with every slot null.
    return new CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel$PhotoModel[size];
  }
}
