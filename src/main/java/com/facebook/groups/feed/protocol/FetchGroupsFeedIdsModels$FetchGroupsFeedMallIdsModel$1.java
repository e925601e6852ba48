/*
 * Holds no state, so a single instance can serve every unparcel of this model.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$1 implements Parcelable.Creator<FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel> {
  @Override
  public FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel createFromParcel(Parcel parcel) {
    return new FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel(parcel);
  }

  @Override
  public FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel[] newArray(int size) {
    // Allocates a typed array for bulk reads; every slot starts null until an element is stored in
    // it.
    return new FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel[size];
  }
}
