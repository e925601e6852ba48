/*
 * Plugs SearchTaggedStickersQueryModel into Android parcelling: createFromParcel hands the whole
 * parcel to the model's constructor, and newArray sizes typed arrays.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code SearchTaggedStickersQueryModel} from its parcel.
 */
class FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$1 implements Parcelable.Creator<FetchStickersGraphQLModels$SearchTaggedStickersQueryModel> {
  @Override
  public FetchStickersGraphQLModels$SearchTaggedStickersQueryModel createFromParcel(Parcel parcel) {
    // Reading starts at the parcel's current position, so that position must be at this model's
    // data.
    return new FetchStickersGraphQLModels$SearchTaggedStickersQueryModel(parcel);
  }

  @Override
  public FetchStickersGraphQLModels$SearchTaggedStickersQueryModel[] newArray(int size) {
    return new FetchStickersGraphQLModels$SearchTaggedStickersQueryModel[size];
  }
}
