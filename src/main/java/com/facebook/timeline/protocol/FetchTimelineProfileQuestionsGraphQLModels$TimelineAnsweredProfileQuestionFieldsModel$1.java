/*
 * Parcelable creator for the answered-question model. createFromParcel hands the parcel to the
 * model's Parcel constructor, which does all the reading. newArray only supplies a typed array of
 * the requested length, whose slots all start null.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TimelineAnsweredProfileQuestionFieldsModel} from its parcel.
 */
class FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel$1 implements Parcelable.Creator<FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel> {
  @Override
  public FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel createFromParcel(Parcel parcel) {
    // The constructor's reads must follow the order in which the model writes itself.
    return new FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel(parcel);
  }

  @Override
  public FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel[] newArray(int size) {
    return new FetchTimelineProfileQuestionsGraphQLModels$TimelineAnsweredProfileQuestionFieldsModel[size];
  }
}
