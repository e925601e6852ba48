/*
 * Rebuilds viewer-status models from parcels and allocates typed arrays of them for Android; it
 * holds no state between calls.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchGroupInformationGraphQLModels$GroupViewerStatusModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchGroupInformationGraphQLModels$GroupViewerStatusModel$Creator implements Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupViewerStatusModel> {
  @Override
  public FetchGroupInformationGraphQLModels$GroupViewerStatusModel createFromParcel(Parcel parcel) {
    return new FetchGroupInformationGraphQLModels$GroupViewerStatusModel(parcel);
  }

  @Override
  public FetchGroupInformationGraphQLModels$GroupViewerStatusModel[] newArray(int size) {
    // Each slot starts null, and a size of zero gives an empty array.
    return new FetchGroupInformationGraphQLModels$GroupViewerStatusModel[size];
  }
}
