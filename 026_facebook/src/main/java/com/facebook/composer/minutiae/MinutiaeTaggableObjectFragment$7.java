/*
 * Handles the result of a fetch for taggable suggestions at a place, on behalf of the fragment it
 * was built with. On success it stores the model, shows its suggestions, fetches again if the
 * query has moved on, hides the loading indicator and calls onFetchComplete. On failure it passes
 * the error to the fragment and also calls onFetchComplete.
 */
package com.facebook.composer.minutiae;

import android.view.View;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.common.util.StringUtil;
import com.facebook.composer.minutiae.graphql.FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel;

class MinutiaeTaggableObjectFragment$7 extends AbstractDisposableFutureCallback<FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel> {
    final MinutiaeTaggableObjectFragment fragment;

    MinutiaeTaggableObjectFragment$7(MinutiaeTaggableObjectFragment minutiaeTaggableObjectFragment) {
        this.fragment = minutiaeTaggableObjectFragment;
    }


    protected void onSuccessfulResult(FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel fetchTaggableSuggestionsAtPlaceQueryModel) {
        this.fragment.suggestionsModel = fetchTaggableSuggestionsAtPlaceQueryModel;
        // Passes fetchedQuery, not currentQuery, so the suggestions shown are matched with the
        // text they were fetched for.
        MinutiaeTaggableObjectFragment.showSuggestions(this.fragment, fetchTaggableSuggestionsAtPlaceQueryModel.getSuggestions(), this.fragment.fetchedQuery);
        // The query changed while this fetch was running, so fetch again for the current one.
        if (!StringUtil.equal(this.fragment.currentQuery, this.fragment.fetchedQuery)) {
            MinutiaeTaggableObjectFragment.fetchSuggestions(this.fragment, this.fragment.currentQuery);
        }
        // GONE hides the indicator and frees its layout space.
        this.fragment.loadingIndicator.setVisibility(View.GONE);
        this.fragment.onFetchComplete();
    }

    protected void onNonCancellationFailure(Throwable th) {
        MinutiaeTaggableObjectFragment.handleFetchError(this.fragment, th);
        // Reached on failure as well, so onFetchComplete runs whether the fetch succeeds or fails.
        this.fragment.onFetchComplete();
    }
}
