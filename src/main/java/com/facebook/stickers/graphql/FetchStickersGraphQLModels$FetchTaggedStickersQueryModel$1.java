/*
 * Creator with no state of its own; createFromParcel returns a fresh model built by the model's
 * Parcel constructor, and newArray returns an all-null typed array.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code FetchTaggedStickersQueryModel} from its parcel.
 */
class FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$1 implements Parcelable.Creator<FetchStickersGraphQLModels$FetchTaggedStickersQueryModel> {
  @Override
  public FetchStickersGraphQLModels$FetchTaggedStickersQueryModel createFromParcel(Parcel parcel) {
    // Each call allocates a new instance; none are cached or shared.
    return new FetchStickersGraphQLModels$FetchTaggedStickersQueryModel(parcel);
  }

  @Override
  public FetchStickersGraphQLModels$FetchTaggedStickersQueryModel[] newArray(int size) {
    return new FetchStickersGraphQLModels$FetchTaggedStickersQueryModel[size];
  }
}
