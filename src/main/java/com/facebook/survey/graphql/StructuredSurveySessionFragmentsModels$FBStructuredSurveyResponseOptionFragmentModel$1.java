/*
 * Serves the Parcelable contract: Android calls createFromParcel to read one model back and
 * newArray when a parcel holds an array of them.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of StructuredSurveySessionFragmentsModels$FBStructuredSurveyResponseOptionFragmentModel: rebuilds each object with its parcel-reading constructor.
 */
final class StructuredSurveySessionFragmentsModels$FBStructuredSurveyResponseOptionFragmentModel$1 implements Parcelable.Creator<StructuredSurveySessionFragmentsModels$FBStructuredSurveyResponseOptionFragmentModel> {
  @Override
  public StructuredSurveySessionFragmentsModels$FBStructuredSurveyResponseOptionFragmentModel createFromParcel(Parcel parcel) {
    // Parcel stores no field names, so the constructor must read values in the same order they
    // were written.
    return new StructuredSurveySessionFragmentsModels$FBStructuredSurveyResponseOptionFragmentModel(parcel);
  }

  @Override
  public StructuredSurveySessionFragmentsModels$FBStructuredSurveyResponseOptionFragmentModel[] newArray(int size) {
    // The returned array has every slot null; the caller fills it.
    return new StructuredSurveySessionFragmentsModels$FBStructuredSurveyResponseOptionFragmentModel[size];
  }
}
