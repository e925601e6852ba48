/*
 * Stateless creator: each call to createFromParcel yields a new, separate instance, and one
 * creator object can be shared by all reads.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel$1 implements Parcelable.Creator<FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel> {
  @Override
  public FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel createFromParcel(Parcel parcel) {
    return new FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel(parcel);
  }

  @Override
  public FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel[] newArray(int size) {
    // Java fills the new array with nulls, so a size of 3 gives three empty slots of this model
    // type.
    return new FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel[size];
  }
}
