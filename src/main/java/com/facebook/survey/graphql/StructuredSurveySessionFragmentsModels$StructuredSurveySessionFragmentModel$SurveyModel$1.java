/*
 * Lets Android rebuild the survey of a session from a parcel: createFromParcel for one survey,
 * newArray for an array of them.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel: rebuilds each object with its parcel-reading constructor.
 */
final class StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel$1 implements Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel> {
  @Override
  public StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel createFromParcel(Parcel parcel) {
    // The byte argument only picks the constructor overload; since Parcel reads by position, its
    // read order must match the write order.
    return new StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel(parcel, (byte) 0);
  }

  @Override
  public StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel[] newArray(int size) {
    // The returned array has all slots null.
    return new StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel[size];
  }
}
