/*
 * Mutable id holder; the model's no-argument constructor copies its null id.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$ActiveTeamWithBallModel$Builder {
    @Nullable
    public String id;
}
