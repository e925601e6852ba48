/*
 * Parcel creator for the nodes in a sticker pack's sticker list. createFromParcel builds one node
 * from the current parcel position, and newArray returns a null-filled array of nodes.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code NodesModel} from its parcel.
 */
class FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel$NodesModel$1 implements Parcelable.Creator<FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel$NodesModel> {
  @Override
  public FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel$NodesModel createFromParcel(Parcel parcel) {
    return new FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel$NodesModel(parcel);
  }

  @Override
  public FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel$NodesModel[] newArray(int size) {
    return new FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel$NodesModel[size];
  }
}
