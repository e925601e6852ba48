/*
 * Restores the pack-level PreviewImageModel from a parcel and allocates arrays of it. It keeps no
 * state, so every call stands on its own.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code PreviewImageModel} from its parcel.
 */
class FetchStickersGraphQLModels$StickerPackFieldsModel$PreviewImageModel$1 implements Parcelable.Creator<FetchStickersGraphQLModels$StickerPackFieldsModel$PreviewImageModel> {
  @Override
  public FetchStickersGraphQLModels$StickerPackFieldsModel$PreviewImageModel createFromParcel(Parcel parcel) {
    return new FetchStickersGraphQLModels$StickerPackFieldsModel$PreviewImageModel(parcel);
  }

  @Override
  public FetchStickersGraphQLModels$StickerPackFieldsModel$PreviewImageModel[] newArray(int size) {
    return new FetchStickersGraphQLModels$StickerPackFieldsModel$PreviewImageModel[size];
  }
}
