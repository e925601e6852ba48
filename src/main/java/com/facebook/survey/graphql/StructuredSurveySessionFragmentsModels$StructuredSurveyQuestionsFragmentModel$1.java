/*
 * Lets Android rebuild the questions fragment model from a parcel, singly through createFromParcel
 * or as a typed array through newArray.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel: rebuilds each object with its parcel-reading constructor.
 */
final class StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$1 implements Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel> {
  @Override
  public StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel createFromParcel(Parcel parcel) {
    // The constructor reads values by position, so its read order has to match the order they were
    // written.
    return new StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel(parcel);
  }

  @Override
  public StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel[] newArray(int size) {
    // Returns a sized array with all slots null.
    return new StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel[size];
  }
}
