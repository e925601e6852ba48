/*
 * Stateless Parcelable.Creator for the tagged-stickers model, delegating all parcel decoding to
 * that model's Parcel constructor and allocating typed arrays on request.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TaggedStickersModel} from its parcel.
 */
class FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$TaggedStickersModel$1 implements Parcelable.Creator<FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$TaggedStickersModel> {
  @Override
  public FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$TaggedStickersModel createFromParcel(Parcel parcel) {
    // Nothing is caught here, so a read failure surfaces from the model's constructor straight to
    // the caller.
    return new FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$TaggedStickersModel(parcel);
  }

  @Override
  public FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$TaggedStickersModel[] newArray(int size) {
    return new FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$TaggedStickersModel[size];
  }
}
