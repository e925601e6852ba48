/*
 * Android uses this creator when unparcelling the current action of a step. createFromParcel hands
 * the parcel to the CurrentActionModel constructor, which reads the values back in the order they
 * were written.
 */
package com.facebook.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code CurrentActionModel} from its parcel.
 */
class FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$CurrentActionModel$1 implements Parcelable.Creator<FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$CurrentActionModel> {
  @Override
  public FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$CurrentActionModel createFromParcel(Parcel parcel) {
    return new FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$CurrentActionModel(parcel);
  }

  @Override
  public FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$CurrentActionModel[] newArray(int size) {
    // No models are created here; each slot of the new array is null until the caller fills it.
    return new FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$CurrentActionModel[size];
  }
}
