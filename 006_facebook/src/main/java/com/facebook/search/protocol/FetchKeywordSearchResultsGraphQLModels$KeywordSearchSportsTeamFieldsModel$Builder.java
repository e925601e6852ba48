/*
 * Plain mutable holder for a team's id, name, url and profile picture; its four public fields are
 * nullable and set directly, with no methods or checks.
 */
package com.facebook.search.protocol;

import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel$Builder {
    @Nullable
    public String id;
    @Nullable
    public String name;
    @Nullable
    public String url;
    @Nullable
    public CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
}
