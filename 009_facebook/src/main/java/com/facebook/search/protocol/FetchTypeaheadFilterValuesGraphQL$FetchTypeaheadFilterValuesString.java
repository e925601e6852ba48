/*
 * Describes the typeahead filter-values query for the GraphQL client. The constructor passes the
 * model class, the query name and text, fixed identifiers and the four accepted parameter names to
 * TypedGraphQlQueryString. The query text refers to a fragment that getFragments supplies.
 */
package com.facebook.search.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.search.protocol.feedstory.FetchGraphSearchQueryFiltersGraphQL;
import com.google.common.collect.ImmutableSet;

public class FetchTypeaheadFilterValuesGraphQL$FetchTypeaheadFilterValuesString extends TypedGraphQlQueryString<FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel> {
    public FetchTypeaheadFilterValuesGraphQL$FetchTypeaheadFilterValuesString() {
        super(FetchTypeaheadFilterValuesGraphQLModels.getModelClass(), false, "FetchTypeaheadFilterValues", "Query FetchTypeaheadFilterValues {node(<filter_id>){__type__{name},filter_values.named(<user_text>).first(<count>){nodes{@GraphSearchFilterValueFragment}}}}", "8e19c499ac0073772fee083d0440d021", "node", "10152756555211729", ImmutableSet.of(), new String[]{"filter_id", "user_text", "count", "profile_picture_size"});
    }

    protected final GraphQlFragmentString[] getFragments() {
        // Builds a new array on each call, holding the fragment that the query text names as
        // @GraphSearchFilterValueFragment.
        return new GraphQlFragmentString[]{FetchGraphSearchQueryFiltersGraphQL.graphSearchFilterValueFragment()};
    }

    // Maps a parameter name, by its hash code, to its position in the parameter list
    protected final String normalizeVariableName(String name) {
        // Matching is on hashCode alone; a name with none of these four hashes is returned
        // unchanged, and the returned digits run from 0 to 3.
        switch (name.hashCode()) {
            case -881372350:
                return "0";
            case 94851343:
                return "2";
            case 339523873:
                return "1";
            case 692733304:
                return "3";
            default:
                return name;
        }
    }
}
