/*
 * Lets Android's Parcel code restore pinned-story node models and create typed arrays for them;
 * the creator holds no state, so one instance serves every call.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$NodesModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$NodesModel$1 implements Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$NodesModel> {
  @Override
  public FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$NodesModel createFromParcel(Parcel parcel) {
    // The constructor must read, in count and order, exactly what the node model wrote, since a
    // parcel carries no field names.
    return new FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$NodesModel(parcel);
  }

  @Override
  public FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$NodesModel[] newArray(int size) {
    // A negative size throws NegativeArraySizeException from the array allocation.
    return new FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$NodesModel[size];
  }
}
