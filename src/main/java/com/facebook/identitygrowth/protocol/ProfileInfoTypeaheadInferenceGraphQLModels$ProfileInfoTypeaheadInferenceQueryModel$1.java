/*
 * Parcelable creator for the profile inference query model. Reading happens in the model's parcel
 * constructor; newArray returns an array whose entries are all null at first.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code ProfileInfoTypeaheadInferenceQueryModel} from its parcel.
 */
class ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$1 implements Parcelable.Creator<ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel> {
  @Override
  public ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel createFromParcel(Parcel parcel) {
    return new ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel(parcel);
  }

  @Override
  public ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel[] newArray(int size) {
    return new ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel[size];
  }
}
