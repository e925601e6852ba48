/*
 * Converts a survey configuration GraphQL result into a survey id for a Long callback. A result
 * counts as a survey only when it has data, a structured survey and a non-empty start URL. In that
 * case the survey's string id is parsed as a long; otherwise the callback gets success with null.
 */
package com.facebook.places.suggestions;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.survey.graphql.FetchSurveyConfigModels$FetchSurveyConfigModel;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class SuggestPlaceInfoSurveys$4 extends AbstractDisposableFutureCallback<GraphQLResult<FetchSurveyConfigModels$FetchSurveyConfigModel>> {
    final SuggestPlaceInfoSurveys surveys;
    final FutureCallback callback;

    SuggestPlaceInfoSurveys$4(SuggestPlaceInfoSurveys suggestPlaceInfoSurveys, FutureCallback futureCallback) {
        this.surveys = suggestPlaceInfoSurveys;
        this.callback = futureCallback;
    }

    @Override
    protected final void onSuccessfulResult(@Nullable GraphQLResult<FetchSurveyConfigModels$FetchSurveyConfigModel> graphQLResult) {
        if (graphQLResult != null && graphQLResult.getData() != null && graphQLResult.getData().getStructuredSurvey() != null && !Strings.isNullOrEmpty(graphQLResult.getData().getSurveyStartUrl())) {
            try {
                // An id that is not a decimal long, such as one containing letters, becomes a
                // failure carrying the NumberFormatException.
                this.callback.onSuccess(Long.parseLong(graphQLResult.getData().getStructuredSurvey().getId()));
            } catch (NumberFormatException e) {
                this.callback.onFailure(e);
            }
        } else {
            this.callback.onSuccess(null);
        }
    }

    @Override
    protected final void onNonCancellationFailure(Throwable th) {
        // Failures other than cancellation pass unchanged to the wrapped callback.
        this.callback.onFailure(th);
    }
}
