/*
 * Gives Android a Parcelable.Creator for the user fields model, restoring one from a parcel or
 * allocating a typed array of them.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TimelinePivotToastUserFieldsModel} from its parcel.
 */
class TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$1 implements Parcelable.Creator<TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel> {
  @Override
  public TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel createFromParcel(Parcel parcel) {
    // Field order is set by the model's parcel constructor and must match the writing side.
    return new TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel(parcel);
  }

  @Override
  public TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel[] newArray(int size) {
    return new TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel[size];
  }
}
