/*
 * Parcelable.Creator for ProfilePicture50Model, the picture object nested in an inference's page.
 * createFromParcel gives the parcel to the model's parcel constructor and adds no reading of its
 * own. newArray serves Android's typed-array requests.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code ProfilePicture50Model} from its parcel.
 */
class ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture50Model$1 implements Parcelable.Creator<ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture50Model> {
  @Override
  public ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture50Model createFromParcel(Parcel parcel) {
    return new ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture50Model(parcel);
  }

  @Override
  public ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture50Model[] newArray(int size) {
    // A new array holds only nulls; for a size of 3 it returns three empty slots for the caller to
    // fill.
    return new ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture50Model[size];
  }
}
