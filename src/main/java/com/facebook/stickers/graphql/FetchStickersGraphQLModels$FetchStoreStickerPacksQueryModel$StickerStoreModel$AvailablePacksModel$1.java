/*
 * Stateless Parcelable.Creator: createFromParcel defers every read to the model's Parcel
 * constructor, and newArray allocates an array whose slots all start null.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code AvailablePacksModel} from its parcel.
 */
class FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$1 implements Parcelable.Creator<FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel> {
  @Override
  public FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel createFromParcel(Parcel parcel) {
    // Read order is owned by that constructor, so it must mirror whatever order the model uses
    // when writing.
    return new FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel(parcel);
  }

  @Override
  public FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel[] newArray(int size) {
    return new FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel[size];
  }
}
