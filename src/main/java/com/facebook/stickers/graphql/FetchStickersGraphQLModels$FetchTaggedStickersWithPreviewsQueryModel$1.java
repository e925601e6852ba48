/*
 * Creator with no fields: createFromParcel forwards the parcel unchanged to the model's Parcel
 * constructor, and newArray returns an array of exactly the requested length.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code FetchTaggedStickersWithPreviewsQueryModel} from its parcel.
 */
class FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$1 implements Parcelable.Creator<FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel> {
  @Override
  public FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel createFromParcel(Parcel parcel) {
    return new FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel(parcel);
  }

  @Override
  public FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel[] newArray(int size) {
    // Slots start null; a negative size throws NegativeArraySizeException.
    return new FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel[size];
  }
}
