/*
 * Restores purpose node models, which per their builder hold a purpose type, purpose name, default
 * group name and visibility, from parcels, and allocates typed arrays of them for Android.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$NodesModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$NodesModel$Creator implements Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$NodesModel> {
  @Override
  public FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$NodesModel createFromParcel(Parcel parcel) {
    // The parcel stores values without names, so the constructor must read them in exactly the
    // order the node model wrote them.
    return new FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$NodesModel(parcel);
  }

  @Override
  public FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$NodesModel[] newArray(int size) {
    return new FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$NodesModel[size];
  }
}
