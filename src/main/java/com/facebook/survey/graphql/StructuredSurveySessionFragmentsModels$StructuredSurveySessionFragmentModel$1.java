/*
 * Lets Android rebuild survey session fragment models from a parcel, singly through
 * createFromParcel or as a typed array through newArray.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel: rebuilds each object with its parcel-reading constructor.
 */
final class StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$1 implements Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel> {
  @Override
  public StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel createFromParcel(Parcel parcel) {
    // The byte argument picks the two-argument constructor, which must read values in the order
    // the session wrote them.
    return new StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel(parcel, (byte) 0);
  }

  @Override
  public StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel[] newArray(int size) {
    // Slots start null; the caller fills them.
    return new StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel[size];
  }
}
