/*
 * Rebuilds PackModel objects for Android parcelling. It defers all reading to the model's Parcel
 * constructor, and newArray returns arrays of nulls.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code PackModel} from its parcel.
 */
class FetchStickersGraphQLModels$StickerFieldsModel$PackModel$1 implements Parcelable.Creator<FetchStickersGraphQLModels$StickerFieldsModel$PackModel> {
  @Override
  public FetchStickersGraphQLModels$StickerFieldsModel$PackModel createFromParcel(Parcel parcel) {
    return new FetchStickersGraphQLModels$StickerFieldsModel$PackModel(parcel);
  }

  @Override
  public FetchStickersGraphQLModels$StickerFieldsModel$PackModel[] newArray(int size) {
    return new FetchStickersGraphQLModels$StickerFieldsModel$PackModel[size];
  }
}
