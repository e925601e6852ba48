/*
 * Parcelable creator for FetchHashtagsQueryModel, which makes typed arrays on demand.
 */
package com.facebook.tagging.graphql.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code FetchHashtagsQueryModel} from its parcel.
 */
class FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$1 implements Parcelable.Creator<FetchHashtagsGraphQLModels$FetchHashtagsQueryModel> {
  @Override
  public FetchHashtagsGraphQLModels$FetchHashtagsQueryModel createFromParcel(Parcel parcel) {
    // The model's parcel constructor does the reading, so it must read the values in the order the
    // model wrote them.
    return new FetchHashtagsGraphQLModels$FetchHashtagsQueryModel(parcel);
  }

  @Override
  public FetchHashtagsGraphQLModels$FetchHashtagsQueryModel[] newArray(int size) {
    // The array's slots start out null.
    return new FetchHashtagsGraphQLModels$FetchHashtagsQueryModel[size];
  }
}
