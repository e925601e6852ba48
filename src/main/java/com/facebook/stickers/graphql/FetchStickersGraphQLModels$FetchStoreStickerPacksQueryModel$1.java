/*
 * Parcelable.Creator whose createFromParcel hands the whole parcel to the model's Parcel
 * constructor and whose newArray returns a typed array with every slot null.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code FetchStoreStickerPacksQueryModel} from its parcel.
 */
class FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$1 implements Parcelable.Creator<FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel> {
  @Override
  public FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel createFromParcel(Parcel parcel) {
    return new FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel(parcel);
  }

  /**
   * A negative size makes the array allocation throw NegativeArraySizeException.
   */
  @Override
  public FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel[] newArray(int size) {
    return new FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel[size];
  }
}
