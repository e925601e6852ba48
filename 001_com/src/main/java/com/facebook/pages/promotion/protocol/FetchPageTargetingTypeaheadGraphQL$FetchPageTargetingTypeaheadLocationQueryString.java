/*
 * Describes the location typeahead query. It looks up locations matching the typed text, filtered
 * by location types and capped by a limit, and returns each node's country, key, type, name and
 * region details plus the supports_city and supports_region flags.
 */
package com.facebook.pages.promotion.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

import java.util.List;

public class FetchPageTargetingTypeaheadGraphQL$FetchPageTargetingTypeaheadLocationQueryString extends TypedGraphQlQueryString<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel> {
    public FetchPageTargetingTypeaheadGraphQL$FetchPageTargetingTypeaheadLocationQueryString() {
        // The parameter names "query", "types" and "limit" correspond to the <query>, <types> and
        // <limit> placeholders in the query text.
        super(FetchPageTargetingTypeaheadGraphQLModels.getLocationQueryModelType(), false, "FetchPageTargetingTypeaheadLocationQuery", "Query FetchPageTargetingTypeaheadLocationQuery {entities_named(<query>){ads_targeting{locations.location_types(<types>).first(<limit>){nodes{country_code,key,location_type,name,region,region_key,supports_city,supports_region}}}}}", "36ff01680b0e24499bf31847e91286a3", "10152960454966729", ImmutableSet.of(), new String[]{"query", "types", "limit"});
    }

    public FetchPageTargetingTypeaheadGraphQL$FetchPageTargetingTypeaheadLocationQueryString setQuery(String query) {
        this.paramSet.set("query", query);
        return this;
    }

    public FetchPageTargetingTypeaheadGraphQL$FetchPageTargetingTypeaheadLocationQueryString setTypes(List<String> types) {
        // The list is stored as given under "types" and the builder is returned for chaining.
        this.paramSet.set("types", types);
        return this;
    }

    protected GraphQlFragmentString[] getFragments() {
        return null;
    }
}
