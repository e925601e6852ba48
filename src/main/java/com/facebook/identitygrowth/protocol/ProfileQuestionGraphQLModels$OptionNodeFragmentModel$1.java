/*
 * Parcelable.Creator for OptionNodeFragmentModel. createFromParcel passes the parcel to the
 * model's parcel constructor, and newArray returns a typed array of the given size filled with
 * nulls.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code OptionNodeFragmentModel} from its parcel.
 */
class ProfileQuestionGraphQLModels$OptionNodeFragmentModel$1 implements Parcelable.Creator<ProfileQuestionGraphQLModels$OptionNodeFragmentModel> {
  @Override
  public ProfileQuestionGraphQLModels$OptionNodeFragmentModel createFromParcel(Parcel parcel) {
    return new ProfileQuestionGraphQLModels$OptionNodeFragmentModel(parcel);
  }

  @Override
  public ProfileQuestionGraphQLModels$OptionNodeFragmentModel[] newArray(int size) {
    return new ProfileQuestionGraphQLModels$OptionNodeFragmentModel[size];
  }
}
