/*
 * Holds no fields, so one instance of this creator can rebuild any number of node models from
 * parcels without interference.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$NodesModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$NodesModel$1 implements Parcelable.Creator<FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$NodesModel> {
  @Override
  public FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$NodesModel createFromParcel(Parcel parcel) {
    // The constructor consumes the parcel from its current position, so it must read exactly what
    // the matching write produced.
    return new FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$NodesModel(parcel);
  }

  @Override
  public FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$NodesModel[] newArray(int size) {
    // Returns only empty slots; a size of zero yields an empty array rather than null.
    return new FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$NodesModel[size];
  }
}
