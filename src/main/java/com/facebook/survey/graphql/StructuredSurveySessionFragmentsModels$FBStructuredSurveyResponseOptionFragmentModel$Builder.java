package com.facebook.survey.graphql;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FBStructuredSurveyResponseOptionFragmentModel} constructor. Every field starts at its default.
 */
public final class StructuredSurveySessionFragmentsModels$FBStructuredSurveyResponseOptionFragmentModel$Builder {
  @Nullable
  public String optionValue;
  @Nullable
  public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel optionText;
}
