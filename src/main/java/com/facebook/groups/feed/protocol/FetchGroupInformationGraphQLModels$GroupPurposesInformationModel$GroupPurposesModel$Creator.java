/*
 * Rebuilds group-purposes models from parcels and makes typed arrays of them for Android; like the
 * other creators here it carries no fields.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$Creator implements Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel> {
  @Override
  public FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel createFromParcel(Parcel parcel) {
    // The parcel must be positioned at the start of this model's data, since reading begins
    // wherever its cursor stands.
    return new FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel(parcel);
  }

  @Override
  public FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel[] newArray(int size) {
    // Returns an array whose slots are all null until the caller fills them.
    return new FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel[size];
  }
}
