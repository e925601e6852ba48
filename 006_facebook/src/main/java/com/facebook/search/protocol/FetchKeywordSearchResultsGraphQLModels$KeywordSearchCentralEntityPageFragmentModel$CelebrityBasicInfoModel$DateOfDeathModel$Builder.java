/*
 * Carries one nullable text string for the model's builder constructor to copy; it stays null
 * until assigned.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$DateOfDeathModel$Builder {
    @Nullable
    public String text;
}
