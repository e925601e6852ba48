/*
 * Parcelable.Creator for the results model: createFromParcel delegates to the model's parcel
 * constructor and newArray allocates arrays of the model type.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TimelinePivotToastResultsModel} from its parcel.
 */
class TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel$1 implements Parcelable.Creator<TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel> {
  @Override
  public TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel createFromParcel(Parcel parcel) {
    return new TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel(parcel);
  }

  @Override
  public TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel[] newArray(int size) {
    // A negative size throws NegativeArraySizeException; zero yields an empty array.
    return new TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel[size];
  }
}
