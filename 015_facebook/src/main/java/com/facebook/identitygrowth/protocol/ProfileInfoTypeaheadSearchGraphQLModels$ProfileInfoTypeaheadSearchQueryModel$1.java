/*
 * Rebuilds the top-level typeahead search query model from a Parcel, and serves as that model's
 * CREATOR for Android's Parcelable machinery.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$1
  implements Parcelable.Creator<ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel>
{
  @Override
  public ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel createFromParcel(Parcel parcel)
  {
    return new ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel(parcel);
  }
  
  @Override
  public ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel[] newArray(int size)
  {
    // Every slot in the returned array starts as null, and the caller fills it.
    return new ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel[size];
  }
}
