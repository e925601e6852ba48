/*
 * Public fields with no checks; unset references stay null and allowWriteInResponse stays false.
 */
package com.facebook.survey.graphql;

import com.facebook.graphql.enums.GraphQLStructuredSurveyQuestionType;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel;
import com.google.common.collect.ImmutableList;

/**
 * Mutable builder of StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel: the fields read by the model's constructor.
 */
public final class StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel$Builder {
    public String id;
    /**
     * A primitive, so it cannot be unset: false unless assigned.
     */
    public boolean allowWriteInResponse;
    public GraphQLStructuredSurveyQuestionType questionClass;
    public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel body;
    public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel message;
    /**
     * Holds StructuredSurveyResponseOptionFragmentModel items, whereas the question node builder
     * holds the FB-prefixed option model.
     */
    public ImmutableList<StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel> responseOptions;
    /**
     * Unset lists are null, not empty.
     */
    public ImmutableList<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel> subquestionLabels;

}
