/*
 * Records the result of the primary survey lookup on the shared SuggestPlaceInfoSurveys object. A
 * found id is stored; a failure, or a success that carries no id, leaves the field null.
 */
package com.facebook.places.suggestions;

import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class SuggestPlaceInfoSurveys$1 implements FutureCallback<Long> {
    final SuggestPlaceInfoSurveys surveys;

    SuggestPlaceInfoSurveys$1(SuggestPlaceInfoSurveys suggestPlaceInfoSurveys) {
        this.surveys = suggestPlaceInfoSurveys;
    }

    @Override
    public void onSuccess(@Nullable Long surveyId) {
        this.surveys.primarySurveyId = surveyId;
    }

    @Override
    public void onFailure(Throwable th) {
        this.surveys.primarySurveyId = null;
    }
}
