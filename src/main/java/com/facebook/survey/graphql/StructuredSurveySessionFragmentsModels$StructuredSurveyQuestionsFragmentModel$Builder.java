package com.facebook.survey.graphql;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code StructuredSurveyQuestionsFragmentModel} constructor. Every field starts at its default.
 */
public final class StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$Builder {
  @Nullable
  public ImmutableList<StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel> edges;
}
