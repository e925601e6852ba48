/*
 * A package-private Parcelable.Creator for TimelineInfoReviewQueryModel that holds no state.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TimelineInfoReviewQueryModel} from its parcel.
 */
class TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$1 implements Parcelable.Creator<TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel> {
  @Override
  public TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel createFromParcel(Parcel parcel) {
    // Delegates all reading to the model's parcel constructor.
    return new TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel(parcel);
  }

  @Override
  public TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel[] newArray(int size) {
    // Allocates an array of nulls of the given size for Android's typed-array reads.
    return new TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel[size];
  }
}
