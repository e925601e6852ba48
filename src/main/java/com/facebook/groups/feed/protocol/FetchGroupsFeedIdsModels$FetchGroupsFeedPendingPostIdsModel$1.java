/*
 * Stateless creator, so a single instance can serve every unparcel of the pending-post ids model.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel$1 implements Parcelable.Creator<FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel> {
  @Override
  public FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel createFromParcel(Parcel parcel) {
    // Builds a new object per call; the parcel constructor must read fields in the order they were
    // written.
    return new FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel(parcel);
  }

  @Override
  public FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel[] newArray(int size) {
    // Every slot of the returned array starts null.
    return new FetchGroupsFeedIdsModels$FetchGroupsFeedPendingPostIdsModel[size];
  }
}
