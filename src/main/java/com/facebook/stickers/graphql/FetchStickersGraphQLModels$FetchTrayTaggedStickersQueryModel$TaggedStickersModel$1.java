/*
 * Gives Android's parcel machinery a way to turn parcelled data back into TaggedStickersModel
 * objects and to size arrays of them. Each call builds a new instance, and no state is kept
 * between calls.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TaggedStickersModel} from its parcel.
 */
class FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel$1 implements Parcelable.Creator<FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel> {
  @Override
  public FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel createFromParcel(Parcel parcel) {
    return new FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel(parcel);
  }

  @Override
  public FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel[] newArray(int size) {
    // Every slot starts null, and Parcel fills the slots one by one while reading a typed array.
    return new FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel[size];
  }
}
