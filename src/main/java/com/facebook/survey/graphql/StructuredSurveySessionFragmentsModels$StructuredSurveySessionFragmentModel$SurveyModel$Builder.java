package com.facebook.survey.graphql;

/**
 * Mutable builder of StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel: the fields read by the model's constructor.
 */
public final class StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel$Builder {
    public String id;
    public StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel surveyFlow;
    public String name;

}
