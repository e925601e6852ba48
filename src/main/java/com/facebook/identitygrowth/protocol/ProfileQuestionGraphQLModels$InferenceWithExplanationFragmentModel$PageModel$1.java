/*
 * Parcelable.Creator that Android uses to read the PageModel of an inference out of a parcel.
 * createFromParcel passes the parcel straight to the model's parcel constructor. newArray returns
 * a typed array of the requested size, each slot starting as null.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code PageModel} from its parcel.
 */
class ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$1 implements Parcelable.Creator<ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel> {
  @Override
  public ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel createFromParcel(Parcel parcel) {
    return new ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel(parcel);
  }

  @Override
  public ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel[] newArray(int size) {
    return new ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel[size];
  }
}
