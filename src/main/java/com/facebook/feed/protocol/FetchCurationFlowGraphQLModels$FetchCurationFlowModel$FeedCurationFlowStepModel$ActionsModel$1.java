/*
 * Used by Android when an offered action is unparcelled. createFromParcel passes the parcel
 * straight to the ActionsModel constructor, so the read order lives there and must match the write
 * order.
 */
package com.facebook.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code ActionsModel} from its parcel.
 */
class FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel$1 implements Parcelable.Creator<FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel> {
  @Override
  public FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel createFromParcel(Parcel parcel) {
    return new FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel(parcel);
  }

  @Override
  public FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel[] newArray(int size) {
    // The returned array holds only nulls; no models are created here.
    return new FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel[size];
  }
}
