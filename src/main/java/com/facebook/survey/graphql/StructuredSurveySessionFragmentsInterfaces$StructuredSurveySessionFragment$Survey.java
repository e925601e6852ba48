/*
 * Type for the survey of a session: parcelable and visitable, and exposing a primary key that
 * implementers may return as null.
 */
package com.facebook.survey.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface StructuredSurveySessionFragmentsInterfaces$StructuredSurveySessionFragment$Survey extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getPrimaryKey();
}
