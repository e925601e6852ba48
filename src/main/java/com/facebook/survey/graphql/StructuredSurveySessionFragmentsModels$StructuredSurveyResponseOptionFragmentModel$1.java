/*
 * Lets Android rebuild response option models from a parcel: createFromParcel for one option,
 * newArray for an array of options.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel: rebuilds each object with its parcel-reading constructor.
 */
final class StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel$1 implements Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel> {
  @Override
  public StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel createFromParcel(Parcel parcel) {
    // The byte argument only selects the constructor overload taking a Parcel and a byte; values
    // are still read in their written order.
    return new StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel(parcel, (byte) 0);
  }

  @Override
  public StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel[] newArray(int size) {
    // Every slot is null until the caller stores rebuilt options.
    return new StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel[size];
  }
}
