/*
 * Creator Android uses for phone number models: createFromParcel rebuilds one from its parcel, and
 * newArray makes an array of the given size.
 */
package com.facebook.profile.inforequest.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code PhoneNumberModel} from its parcel.
 */
class ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel$1 implements Parcelable.Creator<ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel> {
  @Override
  public ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel createFromParcel(Parcel parcel) {
    // The model's Parcel constructor does the reading, so the order it reads fields in must match
    // the order the model wrote them.
    return new ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel(parcel);
  }

  @Override
  public ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel[] newArray(int size) {
    // A size of 0 gives an empty array; any larger size gives slots that start as null.
    return new ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel[size];
  }
}
