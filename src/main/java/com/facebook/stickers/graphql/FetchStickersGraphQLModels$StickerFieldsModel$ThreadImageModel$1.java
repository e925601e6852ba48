/*
 * Parcel creator for ThreadImageModel. createFromParcel reads one model starting at the parcel's
 * current position, and newArray sizes typed arrays without filling them.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code ThreadImageModel} from its parcel.
 */
class FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel$1 implements Parcelable.Creator<FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel> {
  @Override
  public FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel createFromParcel(Parcel parcel) {
    return new FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel(parcel);
  }

  @Override
  public FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel[] newArray(int size) {
    return new FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel[size];
  }
}
