/*
 * Rebuilds StickerFieldsModel from a parcel by passing the whole parcel to its constructor, and
 * gives Parcel null-filled arrays of the model on request.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code StickerFieldsModel} from its parcel.
 */
class FetchStickersGraphQLModels$StickerFieldsModel$1 implements Parcelable.Creator<FetchStickersGraphQLModels$StickerFieldsModel> {
  @Override
  public FetchStickersGraphQLModels$StickerFieldsModel createFromParcel(Parcel parcel) {
    return new FetchStickersGraphQLModels$StickerFieldsModel(parcel);
  }

  @Override
  public FetchStickersGraphQLModels$StickerFieldsModel[] newArray(int size) {
    return new FetchStickersGraphQLModels$StickerFieldsModel[size];
  }
}
