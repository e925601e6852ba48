/*
 * Public fields with no checks; Nullable marks every reference, which stays null until assigned.
 */
package com.facebook.survey.graphql;

import com.facebook.graphql.enums.GraphQLStructuredSurveyQuestionType;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel;
import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code NodeModel} constructor. Every field starts at its default.
 */
public final class StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel$Builder {
  @Nullable
  public String id;
  /**
   * A primitive, so it cannot be unset: false unless assigned.
   */
  public boolean allowWriteInResponse;
  @Nullable
  public GraphQLStructuredSurveyQuestionType questionClass;
  @Nullable
  public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel body;
  @Nullable
  public ImmutableList<StructuredSurveySessionFragmentsModels$FBStructuredSurveyResponseOptionFragmentModel> responseOptions;
  /**
   * Unlike the question fragment builder, this builder has no message field.
   */
  @Nullable
  public ImmutableList<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel> subquestionLabels;
}
