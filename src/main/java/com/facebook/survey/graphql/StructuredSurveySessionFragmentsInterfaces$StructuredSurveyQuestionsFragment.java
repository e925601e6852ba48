/*
 * Type for the questions fragment model, combining Parcelable and GraphQLVisitableModel and adding
 * no methods.
 */
package com.facebook.survey.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface StructuredSurveySessionFragmentsInterfaces$StructuredSurveyQuestionsFragment extends Parcelable, GraphQLVisitableModel {
}
