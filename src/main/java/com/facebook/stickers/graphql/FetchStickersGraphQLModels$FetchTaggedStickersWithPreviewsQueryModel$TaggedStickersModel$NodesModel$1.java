/*
 * Stateless creator for the nodes model: createFromParcel returns a new instance decoded entirely
 * by the model's Parcel constructor, and newArray returns a typed array with every slot null.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code NodesModel} from its parcel.
 */
class FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel$1 implements Parcelable.Creator<FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel> {
  @Override
  public FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel createFromParcel(Parcel parcel) {
    // Nothing is caught here, so any exception the constructor raises while reading reaches the
    // caller.
    return new FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel(parcel);
  }

  @Override
  public FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel[] newArray(int size) {
    return new FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel[size];
  }
}
