/*
 * Android uses this creator to restore SearchTaggedStickersWithPreviewsQueryModel from a parcel
 * and to allocate arrays of it. Neither method touches shared state.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code SearchTaggedStickersWithPreviewsQueryModel} from its parcel.
 */
class FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$1 implements Parcelable.Creator<FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel> {
  @Override
  public FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel createFromParcel(Parcel parcel) {
    // Reading begins at the parcel's current position, so the caller must not already have
    // consumed this model's data.
    return new FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel(parcel);
  }

  @Override
  public FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel[] newArray(int size) {
    return new FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel[size];
  }
}
