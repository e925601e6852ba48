/*
 * Mutable holder for the two sports match fields; unset fields stay null and 0.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$SportsMatchDataModel$Builder {
    @Nullable
    public String status;
    public long scheduledStartTime;
}
