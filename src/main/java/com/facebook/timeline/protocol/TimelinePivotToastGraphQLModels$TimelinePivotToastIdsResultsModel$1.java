/*
 * Parcelable.Creator for the ids results model, used by Android when one must be read back from a
 * parcel or an array of them sized.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TimelinePivotToastIdsResultsModel} from its parcel.
 */
class TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel$1 implements Parcelable.Creator<TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel> {
  @Override
  public TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel createFromParcel(Parcel parcel) {
    // Each call yields a new instance built by the model's own parcel constructor.
    return new TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel(parcel);
  }

  @Override
  public TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel[] newArray(int size) {
    return new TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel[size];
  }
}
