/*
 * Connects the node type of the previews search results to Android parcelling. createFromParcel
 * builds one node from the parcel's current position, and newArray gives Parcel room for a run of
 * nodes.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code NodesModel} from its parcel.
 */
class FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel$1 implements Parcelable.Creator<FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel> {
  @Override
  public FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel createFromParcel(Parcel parcel) {
    // Each call returns a new node, so nodes rebuilt from the same data are never shared.
    return new FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel(parcel);
  }

  @Override
  public FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel[] newArray(int size) {
    // All slots are null until Parcel fills them.
    return new FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel[size];
  }
}
