/*
 * Parcelable creator for an open question's call-to-action model. createFromParcel leaves every
 * read to the model's Parcel constructor, whose order must match the model's writes. newArray
 * returns a typed array of the given size whose elements are all null; a size of zero gives an
 * empty array.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code PromptCallToActionModel} from its parcel.
 */
class FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$PromptCallToActionModel$1 implements Parcelable.Creator<FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$PromptCallToActionModel> {
  @Override
  public FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$PromptCallToActionModel createFromParcel(Parcel parcel) {
    return new FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$PromptCallToActionModel(parcel);
  }

  @Override
  public FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$PromptCallToActionModel[] newArray(int size) {
    return new FetchTimelineProfileQuestionsGraphQLModels$TimelineUnansweredProfileQuestionFieldsModel$PromptCallToActionModel[size];
  }
}
