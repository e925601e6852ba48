/*
 * Restores the previews variant of StickerResultsModel from a parcel and sizes arrays of it for
 * Parcel's typed-array reads. Each call is independent of the others.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code StickerResultsModel} from its parcel.
 */
class FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$1 implements Parcelable.Creator<FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel> {
  @Override
  public FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel createFromParcel(Parcel parcel) {
    // A fresh model is built on every call, so two reads of the same data give two separate
    // objects.
    return new FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel(parcel);
  }

  @Override
  public FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel[] newArray(int size) {
    return new FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel[size];
  }
}
