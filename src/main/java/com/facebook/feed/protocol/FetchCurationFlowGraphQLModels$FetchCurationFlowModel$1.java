/*
 * Android calls createFromParcel when unparcelling. It passes the whole parcel to the model's
 * parcel constructor, which must read values back in the order they were written.
 */
package com.facebook.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code FetchCurationFlowModel} from its parcel.
 */
class FetchCurationFlowGraphQLModels$FetchCurationFlowModel$1 implements Parcelable.Creator<FetchCurationFlowGraphQLModels$FetchCurationFlowModel> {
  @Override
  public FetchCurationFlowGraphQLModels$FetchCurationFlowModel createFromParcel(Parcel parcel) {
    return new FetchCurationFlowGraphQLModels$FetchCurationFlowModel(parcel);
  }

  @Override
  public FetchCurationFlowGraphQLModels$FetchCurationFlowModel[] newArray(int size) {
    return new FetchCurationFlowGraphQLModels$FetchCurationFlowModel[size];
  }
}
