/*
 * Mutable holder for the one nullable spouseName, which starts null.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$SpousesMarriageInfoModel$Builder {
    @Nullable
    public String spouseName;
}
