/*
 * Android calls createFromParcel to rebuild one phone numbers model from a parcel, and newArray to
 * make a typed array for many of them.
 */
package com.facebook.profile.inforequest.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code ProfilePhoneNumbersModel} from its parcel.
 */
class ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$1 implements Parcelable.Creator<ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel> {
  @Override
  public ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel createFromParcel(Parcel parcel) {
    // All reading is left to the model's Parcel constructor, so what it reads must match what the
    // model wrote.
    return new ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel(parcel);
  }

  @Override
  public ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel[] newArray(int size) {
    // Every slot of the new array starts as null.
    return new ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel[size];
  }
}
