/*
 * Rebuilds search-result StickerResultsModel objects for Android parcelling. The creator keeps no
 * state, and every field read happens in the model's Parcel constructor.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code StickerResultsModel} from its parcel.
 */
class FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel$1 implements Parcelable.Creator<FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel> {
  @Override
  public FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel createFromParcel(Parcel parcel) {
    return new FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel(parcel);
  }

  @Override
  public FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel[] newArray(int size) {
    // The array comes back full of nulls, and Parcel fills it one element at a time.
    return new FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel[size];
  }
}
