/*
 * Parcelable creator for the current city prediction query model. createFromParcel passes the
 * whole parcel to the model's parcel constructor, so the parcel must be positioned at data that
 * model wrote. newArray returns an array whose slots start out null.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code ProfileInfoCurrentCityPredictionQueryModel} from its parcel.
 */
class ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$1 implements Parcelable.Creator<ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel> {
  @Override
  public ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel createFromParcel(Parcel parcel) {
    return new ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel(parcel);
  }

  @Override
  public ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel[] newArray(int size) {
    return new ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel[size];
  }
}
