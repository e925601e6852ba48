/*
 * Lets Android rebuild nested control node models from a parcel, one at a time or, through
 * newArray, as a typed array.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel: rebuilds each object with its parcel-reading constructor.
 */
final class StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel$1 implements Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel> {
  @Override
  public StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel createFromParcel(Parcel parcel) {
    // The extra byte argument only picks the constructor overload taking a Parcel and a byte;
    // reads still follow the write order.
    return new StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel(parcel, (byte) 0);
  }

  @Override
  public StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel[] newArray(int size) {
    // A size of 0 gives an empty array; otherwise every slot starts null.
    return new StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel[size];
  }
}
