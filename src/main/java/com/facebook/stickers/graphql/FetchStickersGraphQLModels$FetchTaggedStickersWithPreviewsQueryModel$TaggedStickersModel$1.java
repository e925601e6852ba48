/*
 * Parcelable.Creator holding no state; each method only constructs, either a new model from the
 * parcel or a typed array of the given size.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TaggedStickersModel} from its parcel.
 */
class FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$1 implements Parcelable.Creator<FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel> {
  @Override
  public FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel createFromParcel(Parcel parcel) {
    // The parcel must already be positioned at this model's data, since the constructor reads
    // forward from the current position.
    return new FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel(parcel);
  }

  @Override
  public FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel[] newArray(int size) {
    return new FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel[size];
  }
}
