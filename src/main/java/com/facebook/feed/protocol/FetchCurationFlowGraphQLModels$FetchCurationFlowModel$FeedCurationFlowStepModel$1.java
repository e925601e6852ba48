/*
 * Android's Parcelable machinery uses this creator to rebuild a step from a parcel. All reading is
 * left to the step model's parcel constructor, which must keep the order in which values were
 * written.
 */
package com.facebook.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code FeedCurationFlowStepModel} from its parcel.
 */
class FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$1 implements Parcelable.Creator<FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel> {
  @Override
  public FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel createFromParcel(Parcel parcel) {
    return new FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel(parcel);
  }

  @Override
  public FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel[] newArray(int size) {
    // Only sizes the array; every slot is null until the caller fills it.
    return new FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel[size];
  }
}
