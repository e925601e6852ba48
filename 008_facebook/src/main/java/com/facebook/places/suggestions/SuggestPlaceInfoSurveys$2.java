/*
 * Records the result of the secondary survey lookup on the shared SuggestPlaceInfoSurveys object.
 * A found id is stored; a failure, or a success that carries no id, leaves the field null.
 */
package com.facebook.places.suggestions;

import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class SuggestPlaceInfoSurveys$2 implements FutureCallback<Long> {
    final SuggestPlaceInfoSurveys surveys;

    SuggestPlaceInfoSurveys$2(SuggestPlaceInfoSurveys suggestPlaceInfoSurveys) {
        this.surveys = suggestPlaceInfoSurveys;
    }

    @Override
    public void onSuccess(@Nullable Long surveyId) {
        this.surveys.secondarySurveyId = surveyId;
    }

    @Override
    public void onFailure(Throwable th) {
        this.surveys.secondarySurveyId = null;
    }
}
