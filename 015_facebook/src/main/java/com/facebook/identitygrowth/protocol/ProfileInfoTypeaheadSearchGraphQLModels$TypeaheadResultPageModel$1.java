/*
 * Parcelable creator for a single typeahead result page model, exposed as its CREATOR so that
 * pages inside a nodes list can be rebuilt from a Parcel.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$1
  implements Parcelable.Creator<ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel>
{
  @Override
  public ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel createFromParcel(Parcel parcel)
  {
    return new ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel(parcel);
  }
  
  @Override
  public ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel[] newArray(int size)
  {
    // Allocates an array of the requested size with every element null.
    return new ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel[size];
  }
}
