/*
 * Keeps no state, so one instance can rebuild any number of pending node models, each from its own
 * parcel data.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel$GroupPendingStoriesModel$NodesModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel$GroupPendingStoriesModel$NodesModel$1 implements Parcelable.Creator<FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel$GroupPendingStoriesModel$NodesModel> {
  @Override
  public FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel$GroupPendingStoriesModel$NodesModel createFromParcel(Parcel parcel) {
    // Each call makes a fresh node; its constructor reads from the parcel's current position and
    // has to mirror the write order.
    return new FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel$GroupPendingStoriesModel$NodesModel(parcel);
  }

  @Override
  public FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel$GroupPendingStoriesModel$NodesModel[] newArray(int size) {
    // Returns size null slots of the node type; size zero gives an empty array.
    return new FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel$GroupPendingStoriesModel$NodesModel[size];
  }
}
