/*
 * Mutable id and url holder; the no-argument model constructor copies both while they are still
 * null.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$NodesModel$Builder {
    @Nullable
    public String id;
    @Nullable
    public String url;
}
