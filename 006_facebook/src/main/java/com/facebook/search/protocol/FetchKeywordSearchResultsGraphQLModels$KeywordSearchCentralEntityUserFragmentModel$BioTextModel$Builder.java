/*
 * Mutable holder for the bio text, which the BioTextModel constructor copies as is.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$BioTextModel$Builder {
    @Nullable
    public String text;
}
