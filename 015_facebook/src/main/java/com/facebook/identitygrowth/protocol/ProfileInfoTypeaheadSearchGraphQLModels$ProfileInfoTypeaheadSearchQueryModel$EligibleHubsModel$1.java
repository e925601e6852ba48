/*
 * Parcelable creator set as the eligible-hubs model's CREATOR, so Android can rebuild that model
 * and its nodes list from a Parcel.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel$1
  implements Parcelable.Creator<ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel>
{
  @Override
  public ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel createFromParcel(Parcel parcel)
  {
    // Delegates to the protected Parcel constructor, which reads the nodes list exactly as
    // writeToParcel wrote it.
    return new ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel(parcel);
  }
  
  @Override
  public ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel[] newArray(int size)
  {
    return new ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel[size];
  }
}
