/*
 * Defers a survey configuration fetch until call runs. It then sends the request through the
 * surveys object's query executor and returns the pending result future.
 */
package com.facebook.places.suggestions;

import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.survey.graphql.FetchSurveyConfig;
import com.facebook.survey.graphql.FetchSurveyConfig$FetchSurveyConfigString;
import com.facebook.survey.graphql.FetchSurveyConfigModels$FetchSurveyConfigModel;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class SuggestPlaceInfoSurveys$3 implements Callable<ListenableFuture<GraphQLResult<FetchSurveyConfigModels$FetchSurveyConfigModel>>> {
    final SuggestPlaceInfoSurveys surveys;
    final String surveyConfigId;

    SuggestPlaceInfoSurveys$3(SuggestPlaceInfoSurveys suggestPlaceInfoSurveys, String surveyConfigId) {
        this.surveys = suggestPlaceInfoSurveys;
        this.surveyConfigId = surveyConfigId;
    }

    @Override
    public ListenableFuture<GraphQLResult<FetchSurveyConfigModels$FetchSurveyConfigModel>> call() {
        // Nothing is sent when this object is constructed; the query is built and executed fresh
        // on each call.
        FetchSurveyConfig$FetchSurveyConfigString queryString = FetchSurveyConfig.create();
        // The config id comes from the constructor, while the view type is fixed to RFMCard for
        // every request.
        queryString.setParam("survey_config_id", this.surveyConfigId).setParam("view_type", "RFMCard");
        GraphQLRequest request = GraphQLRequest.create((TypedGraphQlQueryString) queryString);
        request.setCachePolicy(GraphQLCachePolicy.NETWORK_ONLY);
        return (ListenableFuture) this.surveys.queryExecutor.execute(request);
    }
}
