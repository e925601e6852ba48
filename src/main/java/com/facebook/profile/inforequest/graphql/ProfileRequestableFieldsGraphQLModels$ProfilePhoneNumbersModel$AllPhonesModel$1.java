/*
 * Creator Android uses to rebuild one phone list entry from a parcel, or to make an empty typed
 * array of entries.
 */
package com.facebook.profile.inforequest.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code AllPhonesModel} from its parcel.
 */
class ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$1 implements Parcelable.Creator<ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel> {
  @Override
  public ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel createFromParcel(Parcel parcel) {
    // Field reading happens in the entry's Parcel constructor; this creator only forwards the
    // parcel to it.
    return new ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel(parcel);
  }

  @Override
  public ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel[] newArray(int size) {
    // Slots start as null, e.g. a size of 3 gives three nulls to be filled by the caller.
    return new ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel[size];
  }
}
