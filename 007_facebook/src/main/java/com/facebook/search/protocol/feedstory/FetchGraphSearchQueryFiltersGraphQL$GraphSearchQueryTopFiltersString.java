/*
 * Typed GraphQL query that fetches a search query's Android top filters, each expanded through the
 * main-filter fragment, and parses the reply into the top-filters model. It differs from the
 * needle-filters query only in the field it selects and the model it yields.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FetchGraphSearchQueryFiltersGraphQL$GraphSearchQueryTopFiltersString extends TypedGraphQlQueryString<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel> {
    public FetchGraphSearchQueryFiltersGraphQL$GraphSearchQueryTopFiltersString() {
        // <query> is bound in the query text itself; <profile_picture_size> is reached only
        // through the nested filter value fragment.
        super(FetchGraphSearchQueryFiltersGraphQLModels.getTopFiltersModelClass(), false, "GraphSearchQueryTopFilters", "Query GraphSearchQueryTopFilters {graph_search_query(<query>){top_filters.environment(android){@GraphSearchQueryMainFilterFragment}}}", "1a3fe89ee9c276ce9496be6b9ae29add", "10152756555206729", ImmutableSet.of(), new String[]{"query", "profile_picture_size"});
    }

    protected final GraphQlFragmentString[] getFragments() {
        // The three fragments form a chain from main filter to filter fields to filter value, so
        // the query text resolves only with all of them.
        return new GraphQlFragmentString[]{FetchGraphSearchQueryFiltersGraphQL.graphSearchFilterValueFragment(), FetchGraphSearchQueryFiltersGraphQL.graphSearchQueryFilterFields(), FetchGraphSearchQueryFiltersGraphQL.graphSearchQueryMainFilterFragment()};
    }

    public final FetchGraphSearchQueryFiltersGraphQL$GraphSearchQueryTopFiltersString setQuery(String query) {
        // Key "0" matches "query", the first entry of the variable array; returns this for
        // chaining.
        this.paramSet.set("0", query);
        return this;
    }

    public final FetchGraphSearchQueryFiltersGraphQL$GraphSearchQueryTopFiltersString setProfilePictureSize(String profilePictureSize) {
        // Key "1" matches "profile_picture_size", the array's second entry.
        this.paramSet.set("1", profilePictureSize);
        return this;
    }
}
