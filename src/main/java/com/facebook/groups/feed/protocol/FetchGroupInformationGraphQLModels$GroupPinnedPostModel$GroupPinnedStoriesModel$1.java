/*
 * Lets Android rebuild pinned-stories models from a parcel and allocate typed arrays of them; it
 * holds no fields, so its calls are independent of one another.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$1 implements Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel> {
  @Override
  public FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel createFromParcel(Parcel parcel) {
    // Each call returns a fresh object, so two reads of equal data give two distinct models.
    return new FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel(parcel);
  }

  @Override
  public FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel[] newArray(int size) {
    // A size of zero yields an empty array.
    return new FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel[size];
  }
}
