/*
 * Typed GraphQL query that runs a search query with filters applied and parses the reply into the
 * search-query model. It selects both the query's details and one page of results.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2;
import com.google.common.collect.ImmutableSet;

public class FetchGraphSearchResultDataGraphQL$FBGraphSearchQueryString extends TypedGraphQlQueryString<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel> {
    public FetchGraphSearchResultDataGraphQL$FBGraphSearchQueryString() {
        // query and filters are bound in the query text, after and count in the results fragment,
        // and image_size, media_type and profile_picture_size in the per-result fragment.
        super(FetchGraphSearchResultDataGraphQLModels.fbGraphSearchQueryModel(), false, "FBGraphSearchQuery", "Query FBGraphSearchQuery {graph_search_query(<query>){filtered_query.with_filters(<filters>){@FBGraphSearchQueryDetailsFragment,@FBGraphSearchQueryResultsFragment}}}", "07bb1939e23399e4fe97648cc45e4405", "10152728869101729", ImmutableSet.of(), new String[]{"query", "filters", "enable_comment_replies", "image_size", "media_type", "profile_picture_size", "after", "count"});
    }

    protected final GraphQlFragmentString[] getFragments() {
        // The three common fragments back the @DefaultImageFields, @DefaultVect2Fields and
        // @DefaultFeedbackFields references in the result fragment. The four local ones cover
        // details, results, each result and snippets, and each is referenced from the text.
        return new GraphQlFragmentString[]{CommonGraphQL.defaultFeedbackFields(), CommonGraphQL.defaultImageFields(), CommonGraphQL2.defaultVect2Fields(), FetchGraphSearchResultDataGraphQL.fbGraphSearchQueryDetailsFragment(), FetchGraphSearchResultDataGraphQL.fbGraphSearchQueryResultFragment(), FetchGraphSearchResultDataGraphQL.fbGraphSearchQueryResultsFragment(), FetchGraphSearchResultDataGraphQL.fbGraphSearchSnippetFragment()};
    }
}
