/*
 * Typed GraphQL query that asks a search query for its Android needle filters, each expanded
 * through the main-filter fragment, and parses the reply into the needle-filters model. Callers
 * bind the query and the profile picture size through chained setters.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FetchGraphSearchQueryFiltersGraphQL$GraphSearchQueryNeedleFiltersString extends TypedGraphQlQueryString<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryNeedleFiltersModel> {
    public FetchGraphSearchQueryFiltersGraphQL$GraphSearchQueryNeedleFiltersString() {
        // The text uses <query> directly, while <profile_picture_size> appears only inside the
        // filter value fragment, reached through the main-filter and filter-fields fragments.
        super(FetchGraphSearchQueryFiltersGraphQLModels.getNeedleFiltersModelClass(), false, "GraphSearchQueryNeedleFilters", "Query GraphSearchQueryNeedleFilters {graph_search_query(<query>){needle_filters.environment(android){@GraphSearchQueryMainFilterFragment}}}", "e34f9873724c7e0f8b6e53abfd6864c8", "10152756555201729", ImmutableSet.of(), new String[]{"query", "profile_picture_size"});
    }

    protected final GraphQlFragmentString[] getFragments() {
        // All three fragments are listed because each one references the next: main filter pulls
        // in filter fields, which pull in filter value.
        return new GraphQlFragmentString[]{FetchGraphSearchQueryFiltersGraphQL.graphSearchFilterValueFragment(), FetchGraphSearchQueryFiltersGraphQL.graphSearchQueryFilterFields(), FetchGraphSearchQueryFiltersGraphQL.graphSearchQueryMainFilterFragment()};
    }

    public final FetchGraphSearchQueryFiltersGraphQL$GraphSearchQueryNeedleFiltersString setQuery(String query) {
        // Key "0" lines up with "query", the first name in the constructor's variable array;
        // returning this lets setters chain.
        this.paramSet.set("0", query);
        return this;
    }

    public final FetchGraphSearchQueryFiltersGraphQL$GraphSearchQueryNeedleFiltersString setProfilePictureSize(String profilePictureSize) {
        // Key "1" lines up with "profile_picture_size", the second name in that array.
        this.paramSet.set("1", profilePictureSize);
        return this;
    }
}
