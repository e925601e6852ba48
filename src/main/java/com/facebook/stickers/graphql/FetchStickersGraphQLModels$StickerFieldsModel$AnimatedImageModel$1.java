/*
 * Restores AnimatedImageModel objects from a parcel. The creator is stateless: createFromParcel
 * builds one new model from the current parcel position, and newArray allocates typed arrays.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code AnimatedImageModel} from its parcel.
 */
class FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel$1 implements Parcelable.Creator<FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel> {
  @Override
  public FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel createFromParcel(Parcel parcel) {
    return new FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel(parcel);
  }

  @Override
  public FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel[] newArray(int size) {
    return new FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel[size];
  }
}
