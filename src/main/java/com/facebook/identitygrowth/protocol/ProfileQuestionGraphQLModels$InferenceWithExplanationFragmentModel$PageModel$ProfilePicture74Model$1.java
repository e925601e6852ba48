/*
 * Parcelable.Creator for ProfilePicture74Model, the second picture object nested in an inference's
 * page. createFromParcel gives the parcel to the model's parcel constructor and adds no reading of
 * its own. newArray serves Android's typed-array requests.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code ProfilePicture74Model} from its parcel.
 */
class ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture74Model$1 implements Parcelable.Creator<ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture74Model> {
  @Override
  public ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture74Model createFromParcel(Parcel parcel) {
    return new ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture74Model(parcel);
  }

  @Override
  public ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture74Model[] newArray(int size) {
    // A new array holds only nulls; for a size of 3 it returns three empty slots for the caller to
    // fill.
    return new ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture74Model[size];
  }
}
