/*
 * Holds five public nullable fields: two GraphQLObjectType values and the id, name and url
 * strings. Each field starts null until it is assigned directly.
 */
package com.facebook.search.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfBirthModel$Builder {
    @Nullable
    public GraphQLObjectType graphqlObjectType;

    @Nullable
    public GraphQLObjectType objectType;
    @Nullable
    public String id;
    @Nullable
    public String name;
    @Nullable
    public String url;
}
