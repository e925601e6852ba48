package com.facebook.survey.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code StructuredSurveyFragmentModel} constructor. Every field starts at its default.
 */
public final class StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel$Builder {
  @Nullable
  public String name;
  @Nullable
  public StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel structuredQuestions;
}
