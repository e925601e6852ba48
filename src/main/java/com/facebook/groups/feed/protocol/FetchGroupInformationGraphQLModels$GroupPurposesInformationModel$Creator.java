/*
 * Restores purposes-information models from a parcel for Android's Parcelable mechanism and
 * allocates typed arrays of them; it keeps no state between calls.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchGroupInformationGraphQLModels$GroupPurposesInformationModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$Creator implements Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupPurposesInformationModel> {
  @Override
  public FetchGroupInformationGraphQLModels$GroupPurposesInformationModel createFromParcel(Parcel parcel) {
    // A new model is built on each call and returned as is.
    return new FetchGroupInformationGraphQLModels$GroupPurposesInformationModel(parcel);
  }

  @Override
  public FetchGroupInformationGraphQLModels$GroupPurposesInformationModel[] newArray(int size) {
    return new FetchGroupInformationGraphQLModels$GroupPurposesInformationModel[size];
  }
}
