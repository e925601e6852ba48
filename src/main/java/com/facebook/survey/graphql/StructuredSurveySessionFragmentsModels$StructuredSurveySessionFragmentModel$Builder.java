package com.facebook.survey.graphql;

/**
 * Mutable builder of StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel: the fields read by the model's constructor.
 */
public final class StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$Builder {
    public String introText;
    public String sessionBlob;
    public StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel survey;

}
