/*
 * Parcelable creator for the profile-questions model. createFromParcel rebuilds one model through
 * its Parcel constructor, and newArray returns a typed array of the requested size with all slots
 * null.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TimelineProfileQuestionsModel} from its parcel.
 */
class FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel$1 implements Parcelable.Creator<FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel> {
  @Override
  public FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel createFromParcel(Parcel parcel) {
    return new FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel(parcel);
  }

  @Override
  public FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel[] newArray(int size) {
    return new FetchTimelineProfileQuestionsGraphQLModels$TimelineProfileQuestionsModel[size];
  }
}
