/*
 * Lets Android rebuild question fragment models from a parcel: createFromParcel for one, newArray
 * when a parcel holds an array.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel: rebuilds each object with its parcel-reading constructor.
 */
final class StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel$1 implements Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel> {
  @Override
  public StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel createFromParcel(Parcel parcel) {
    // The byte argument selects the two-argument constructor; that constructor reads values by
    // position, in the order they were written.
    return new StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel(parcel, (byte) 0);
  }

  @Override
  public StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel[] newArray(int size) {
    // Every slot is null until the caller stores the rebuilt models.
    return new StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel[size];
  }
}
