/*
 * Stateless creator paired with the page-info model: createFromParcel builds a new model through
 * its Parcel constructor, and newArray yields a typed array used when unparceling arrays of this
 * model.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code PageInfoModel} from its parcel.
 */
class FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel$1 implements Parcelable.Creator<FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel> {
  @Override
  public FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel createFromParcel(Parcel parcel) {
    return new FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel(parcel);
  }

  @Override
  public FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel[] newArray(int size) {
    // Every element starts null; a size of zero gives an empty array, and a negative size throws
    // NegativeArraySizeException.
    return new FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel[size];
  }
}
