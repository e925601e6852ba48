/*
 * Describes the interest typeahead query: it asks entities_named, using the typed text, for
 * ads-targeting interests up to a limit and returns each node's id and name.
 */
package com.facebook.pages.promotion.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FetchPageTargetingTypeaheadGraphQL$FetchPageTargetingTypeaheadInterestQueryString extends TypedGraphQlQueryString<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel> {
    public FetchPageTargetingTypeaheadGraphQL$FetchPageTargetingTypeaheadInterestQueryString() {
        // The final array lists "query" and "limit", the names that fill the placeholders <query>
        // and <limit> in the query text.
        super(FetchPageTargetingTypeaheadGraphQLModels.getInterestQueryModelType(), false, "FetchPageTargetingTypeaheadInterestQuery", "Query FetchPageTargetingTypeaheadInterestQuery {entities_named(<query>){ads_targeting{interests.first(<limit>){nodes{id,name}}}}}", "be646459d07c41f65b79e9d6ec733f50", "10152985590271729", ImmutableSet.of(), new String[]{"query", "limit"});
    }

    public FetchPageTargetingTypeaheadGraphQL$FetchPageTargetingTypeaheadInterestQueryString setQuery(String query) {
        // Returns this so the setter can be chained.
        this.paramSet.set("query", query);
        return this;
    }

    protected GraphQlFragmentString[] getFragments() {
        return null;
    }
}
