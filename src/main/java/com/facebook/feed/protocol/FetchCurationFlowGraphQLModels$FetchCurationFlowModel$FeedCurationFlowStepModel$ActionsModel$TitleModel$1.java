/*
 * Android uses this creator when unparcelling an action's title. createFromParcel does no reading
 * itself: the TitleModel parcel constructor consumes the parcel and must keep the order in which
 * values were written.
 */
package com.facebook.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TitleModel} from its parcel.
 */
class FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel$TitleModel$1 implements Parcelable.Creator<FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel$TitleModel> {
  @Override
  public FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel$TitleModel createFromParcel(Parcel parcel) {
    return new FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel$TitleModel(parcel);
  }

  @Override
  public FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel$TitleModel[] newArray(int size) {
    // Gives a typed array of the requested size; each slot starts null and is filled by the
    // caller.
    return new FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel$TitleModel[size];
  }
}
