/*
 * Parcelable.Creator for the profile picture model nested under the user fields model, letting
 * Android rebuild it from a parcel and allocate arrays of it.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code ProfilePictureModel} from its parcel.
 */
class TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$ProfilePictureModel$1 implements Parcelable.Creator<TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$ProfilePictureModel> {
  @Override
  public TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$ProfilePictureModel createFromParcel(Parcel parcel) {
    // The whole read, uri included, happens in the model's parcel constructor.
    return new TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$ProfilePictureModel(parcel);
  }

  @Override
  public TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$ProfilePictureModel[] newArray(int size) {
    // Slots start null.
    return new TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$ProfilePictureModel[size];
  }
}
