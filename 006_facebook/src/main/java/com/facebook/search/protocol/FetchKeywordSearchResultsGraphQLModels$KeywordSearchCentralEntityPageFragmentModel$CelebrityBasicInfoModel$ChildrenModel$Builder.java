/*
 * Holds four public nullable strings for building a ChildrenModel; any field left unassigned stays
 * null.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel$Builder {
    @Nullable
    public String imageUrl;

    @Nullable
    public String id;
    @Nullable
    public String name;
    @Nullable
    public String url;
}
