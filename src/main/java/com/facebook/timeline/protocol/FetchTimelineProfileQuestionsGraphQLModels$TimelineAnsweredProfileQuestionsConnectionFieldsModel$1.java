/*
 * Parcelable creator for the answered-questions connection model. Android's unparcelling calls
 * createFromParcel, which leaves all reading to the model's Parcel constructor. It also calls
 * newArray, which returns a typed array of the given size with every element null until filled.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TimelineAnsweredProfileQuestionsConnectionFieldsModel} from its parcel.
 */
class FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel$1 implements Parcelable.Creator<FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel> {
  @Override
  public FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel createFromParcel(Parcel parcel) {
    return new FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel(parcel);
  }

  @Override
  public FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel[] newArray(int size) {
    return new FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionsConnectionFieldsModel[size];
  }
}
