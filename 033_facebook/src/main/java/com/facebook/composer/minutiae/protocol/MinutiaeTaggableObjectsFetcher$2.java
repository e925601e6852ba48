/*
 * Predicate that removeInvalidObjects passes to Iterables.filter, keeping only the taggable-object
 * edges that the fetcher's verification helper accepts.
 */
package com.facebook.composer.minutiae.protocol;

import com.facebook.composer.minutiae.graphql.FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel;
import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class MinutiaeTaggableObjectsFetcher$2 implements Predicate<FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel> {
    final MinutiaeTaggableObjectsFetcher fetcher;

    MinutiaeTaggableObjectsFetcher$2(MinutiaeTaggableObjectsFetcher minutiaeTaggableObjectsFetcher) {
        this.fetcher = minutiaeTaggableObjectsFetcher;
    }

    /**
     * Delegates to verificationHelper.isValid, passing the edge on as given, null included.
     */
    public boolean apply(@Nullable FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel taggableObjectEdgeModel) {
        return this.fetcher.verificationHelper.isValid(taggableObjectEdgeModel);
    }
}
