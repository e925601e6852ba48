package com.facebook.survey.graphql;

import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * A survey config (<survey_config_id>): the structured survey it runs and the URL that starts it
 * for a view type (<view_type>). Its text is written from the fields that FetchSurveyConfigModel
 * reads. The query id is the MD5 of the query text; the query has no persisted id.
 */
public class FetchSurveyConfig$FetchSurveyConfigString
    extends TypedGraphQlQueryString<FetchSurveyConfigModels$FetchSurveyConfigModel> {
  public FetchSurveyConfig$FetchSurveyConfigString() {
    super(FetchSurveyConfigModels$FetchSurveyConfigModel.class, false, "FetchSurveyConfig",
        "Query FetchSurveyConfig {node(<survey_config_id>){__type__{name},structured_survey{id},survey_start_url.view_type(<view_type>)}}",
        "52561b26b40e107ba7cd3d2512d3b190", null, null, ImmutableSet.<String>of());
  }
}
