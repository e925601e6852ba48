/*
 * Lets Android rebuild the structured survey fragment model from a parcel, singly through
 * createFromParcel or as an array through newArray.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel: rebuilds each object with its parcel-reading constructor.
 */
final class StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel$1 implements Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel> {
  @Override
  public StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel createFromParcel(Parcel parcel) {
    // Values come back by position, so this constructor must read in the exact order the model
    // wrote them.
    return new StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel(parcel);
  }

  @Override
  public StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel[] newArray(int size) {
    // Slots start null until the parcel reader fills them.
    return new StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel[size];
  }
}
