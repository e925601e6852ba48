/*
 * Holds the FetchTrendingEntities query text, its single count argument and its result model type,
 * and passes them all to TypedGraphQlQueryString. The count placeholder in the text sets the limit
 * on trending_entities.first. normalizeVariableName rewrites the matching argument name to the
 * form the text uses, and the query declares no fragments.
 */
package com.facebook.search.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FetchTrendingEntitiesGraphQL$FetchTrendingEntitiesString extends TypedGraphQlQueryString<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel> {
    public FetchTrendingEntitiesGraphQL$FetchTrendingEntitiesString() {
        super(FetchTrendingEntitiesGraphQLModels.getQueryModelType(), false, "FetchTrendingEntities", "Query FetchTrendingEntities {viewer(){trending_entities.first(<count>){edges{node{__type__{name},id,trending_topic_name,related_article_title},query{query_function},tracking,promote_text}}}}", "fcdf8c16ea146e416e10ee836ece4523", "viewer", "10153561759701729", ImmutableSet.of(), new String[]{"count"});
    }

    // Maps a parameter name, matched by its hash, to its placeholder index.
    protected final String normalizeVariableName(String argumentName) {
        switch (argumentName.hashCode()) {
            case 94851343:
                return "0";
            default:
                // Names whose hash does not match are returned unchanged.
                return argumentName;
        }
    }

    protected final GraphQlFragmentString[] getFragments() {
        // Returns null rather than an empty array; the query text contains no fragment spreads.
        return null;
    }
}
