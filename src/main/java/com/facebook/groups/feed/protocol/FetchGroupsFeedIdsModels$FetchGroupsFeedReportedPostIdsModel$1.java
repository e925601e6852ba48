/*
 * Stateless, so a single creator instance can rebuild every reported-post ids model it is given.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel$1 implements Parcelable.Creator<FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel> {
  @Override
  public FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel createFromParcel(Parcel parcel) {
    // Makes a new object per call; the parcel constructor must read fields in the order they were
    // written.
    return new FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel(parcel);
  }

  @Override
  public FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel[] newArray(int size) {
    // All slots of the returned array start null.
    return new FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel[size];
  }
}
