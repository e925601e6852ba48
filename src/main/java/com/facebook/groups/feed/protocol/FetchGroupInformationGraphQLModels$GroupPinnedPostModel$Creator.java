/*
 * Serves Android's Parcel reads for the pinned-post model; createFromParcel yields one new
 * instance per call and newArray an all-null array of the given length.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchGroupInformationGraphQLModels$GroupPinnedPostModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchGroupInformationGraphQLModels$GroupPinnedPostModel$Creator implements Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupPinnedPostModel> {
  @Override
  public FetchGroupInformationGraphQLModels$GroupPinnedPostModel createFromParcel(Parcel parcel) {
    // The parcel's read position moves past whatever the constructor consumes.
    return new FetchGroupInformationGraphQLModels$GroupPinnedPostModel(parcel);
  }

  @Override
  public FetchGroupInformationGraphQLModels$GroupPinnedPostModel[] newArray(int size) {
    return new FetchGroupInformationGraphQLModels$GroupPinnedPostModel[size];
  }
}
