/*
 * Creator for the store model: all field decoding is delegated to the model's Parcel constructor,
 * so this class holds no state and reads nothing itself.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code StickerStoreModel} from its parcel.
 */
class FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$1 implements Parcelable.Creator<FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel> {
  @Override
  public FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel createFromParcel(Parcel parcel) {
    // The parcel's read position must sit at this model's data, because the constructor consumes
    // it from there.
    return new FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel(parcel);
  }

  @Override
  public FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel[] newArray(int size) {
    return new FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel[size];
  }
}
