/*
 * Parcelable creator exposed as the profile picture model's CREATOR. It rebuilds a picture from a
 * Parcel through the protected constructor, which reads the single uri string.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel$1
  implements Parcelable.Creator<ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel>
{
  @Override
  public ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel createFromParcel(Parcel parcel)
  {
    return new ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel(parcel);
  }
  
  @Override
  public ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel[] newArray(int size)
  {
    // Returns an array of the given size with every slot null.
    return new ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel[size];
  }
}
