/*
 * Mutable holder of the four nullable values that the PlaceOfDeathModel constructor copies. They
 * all start null.
 */
package com.facebook.search.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfDeathModel$Builder {
    @Nullable
    public GraphQLObjectType graphqlObjectType;
    @Nullable
    public String name;
    @Nullable
    public String id;
    @Nullable
    public String url;
}
