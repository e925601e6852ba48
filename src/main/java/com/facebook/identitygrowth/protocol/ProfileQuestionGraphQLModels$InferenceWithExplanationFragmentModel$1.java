/*
 * Parcelable.Creator that Android uses to read an InferenceWithExplanationFragmentModel out of a
 * parcel. createFromParcel hands the whole parcel to the model's parcel constructor. newArray
 * returns a typed array of the requested size with every slot null.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code InferenceWithExplanationFragmentModel} from its parcel.
 */
class ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$1 implements Parcelable.Creator<ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel> {
  @Override
  public ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel createFromParcel(Parcel parcel) {
    return new ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel(parcel);
  }

  @Override
  public ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel[] newArray(int size) {
    return new ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel[size];
  }
}
