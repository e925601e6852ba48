/*
 * Stateless, so a single instance of this creator can rebuild every pinned-post ids model.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel$1 implements Parcelable.Creator<FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel> {
  @Override
  public FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel createFromParcel(Parcel parcel) {
    // A new object per call, read from the parcel's current position in write order.
    return new FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel(parcel);
  }

  @Override
  public FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel[] newArray(int size) {
    // Every slot in the returned array starts null.
    return new FetchGroupsFeedIdsModels$FetchGroupsFeedPinnedPostIdsModel[size];
  }
}
