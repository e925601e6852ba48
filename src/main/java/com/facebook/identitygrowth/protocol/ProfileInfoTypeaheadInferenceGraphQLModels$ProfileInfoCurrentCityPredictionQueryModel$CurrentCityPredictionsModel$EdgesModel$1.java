/*
 * Parcelable creator for a predicted-city edge model. createFromParcel delegates all reading to
 * the edge model's parcel constructor, so the parcel has to be positioned at edge data.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code EdgesModel} from its parcel.
 */
class ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel$EdgesModel$1 implements Parcelable.Creator<ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel$EdgesModel> {
  @Override
  public ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel$EdgesModel createFromParcel(Parcel parcel) {
    return new ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel$EdgesModel(parcel);
  }

  @Override
  public ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel$EdgesModel[] newArray(int size) {
    // The returned array holds size nulls until the caller stores edges in it; size 0 gives an
    // empty array.
    return new ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel$EdgesModel[size];
  }
}
