/*
 * Lets Android rebuild an edge of the questions fragment from a parcel: createFromParcel for one
 * edge, newArray for an array of them.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel: rebuilds each object with its parcel-reading constructor.
 */
final class StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$1 implements Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel> {
  @Override
  public StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel createFromParcel(Parcel parcel) {
    // Parcel reads are positional: this constructor must consume values in the same order the edge
    // wrote them, or later fields get shifted data.
    return new StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel(parcel);
  }

  @Override
  public StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel[] newArray(int size) {
    // Slots start null; the caller fills them.
    return new StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel[size];
  }
}
