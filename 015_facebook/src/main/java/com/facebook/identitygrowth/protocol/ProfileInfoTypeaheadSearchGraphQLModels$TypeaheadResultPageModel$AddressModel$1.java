/*
 * Creator set as the address model's CREATOR, so Android can rebuild an address from a Parcel.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel$1
  implements Parcelable.Creator<ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel>
{
  @Override
  public ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel createFromParcel(Parcel parcel)
  {
    // The constructor reads country and then city, matching the order writeToParcel writes them.
    return new ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel(parcel);
  }
  
  @Override
  public ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel[] newArray(int size)
  {
    // Array slots start as null.
    return new ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel[size];
  }
}
