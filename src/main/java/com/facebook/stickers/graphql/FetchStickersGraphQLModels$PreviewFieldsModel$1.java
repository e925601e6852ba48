/*
 * Lets Parcel rebuild PreviewFieldsModel objects. The creator holds no state, so one instance can
 * serve every read.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code PreviewFieldsModel} from its parcel.
 */
class FetchStickersGraphQLModels$PreviewFieldsModel$1 implements Parcelable.Creator<FetchStickersGraphQLModels$PreviewFieldsModel> {
  @Override
  public FetchStickersGraphQLModels$PreviewFieldsModel createFromParcel(Parcel parcel) {
    return new FetchStickersGraphQLModels$PreviewFieldsModel(parcel);
  }

  @Override
  public FetchStickersGraphQLModels$PreviewFieldsModel[] newArray(int size) {
    // Returns an array of nulls of the requested length for Parcel to fill.
    return new FetchStickersGraphQLModels$PreviewFieldsModel[size];
  }
}
