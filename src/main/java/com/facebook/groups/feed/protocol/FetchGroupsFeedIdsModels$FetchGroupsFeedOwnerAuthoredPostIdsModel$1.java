/*
 * Stateless, so one shared instance can rebuild every owner-authored ids model handed to it.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchGroupsFeedIdsModels$FetchGroupsFeedOwnerAuthoredPostIdsModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchGroupsFeedIdsModels$FetchGroupsFeedOwnerAuthoredPostIdsModel$1 implements Parcelable.Creator<FetchGroupsFeedIdsModels$FetchGroupsFeedOwnerAuthoredPostIdsModel> {
  @Override
  public FetchGroupsFeedIdsModels$FetchGroupsFeedOwnerAuthoredPostIdsModel createFromParcel(Parcel parcel) {
    // Each call starts a new object from the parcel's current read position; the constructor must
    // read what was written, in the same order.
    return new FetchGroupsFeedIdsModels$FetchGroupsFeedOwnerAuthoredPostIdsModel(parcel);
  }

  @Override
  public FetchGroupsFeedIdsModels$FetchGroupsFeedOwnerAuthoredPostIdsModel[] newArray(int size) {
    // New array slots are all null.
    return new FetchGroupsFeedIdsModels$FetchGroupsFeedOwnerAuthoredPostIdsModel[size];
  }
}
