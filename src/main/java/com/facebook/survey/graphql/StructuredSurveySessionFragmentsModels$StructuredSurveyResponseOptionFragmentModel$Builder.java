package com.facebook.survey.graphql;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel;

/**
 * Mutable builder of StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel: the fields read by the model's constructor.
 */
public final class StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel$Builder {
    public String optionValue;
    public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel optionText;

}
