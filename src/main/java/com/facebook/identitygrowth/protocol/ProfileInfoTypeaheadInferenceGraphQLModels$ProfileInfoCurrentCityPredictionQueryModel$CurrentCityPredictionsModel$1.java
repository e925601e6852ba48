/*
 * Parcelable creator for the predictions connection model. createFromParcel hands the parcel
 * straight to the model's parcel constructor, which does the reading, so the parcel must hold data
 * this model wrote.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code CurrentCityPredictionsModel} from its parcel.
 */
class ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel$1 implements Parcelable.Creator<ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel> {
  @Override
  public ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel createFromParcel(Parcel parcel) {
    return new ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel(parcel);
  }

  @Override
  public ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel[] newArray(int size) {
    // Java fills the new array with nulls; callers fill slots themselves, e.g. size 3 gives three
    // null entries.
    return new ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel[size];
  }
}
