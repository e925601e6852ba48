package com.facebook.survey.graphql;

import com.facebook.graphql.enums.GraphQLStructuredSurveyResponseOptionOrder;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code EdgesModel} constructor. Every field starts at its default.
 */
public final class StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$Builder {
  public boolean isRequired;
  @Nullable
  public GraphQLStructuredSurveyResponseOptionOrder responseOptionOrder;
  @Nullable
  public StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel node;
}
