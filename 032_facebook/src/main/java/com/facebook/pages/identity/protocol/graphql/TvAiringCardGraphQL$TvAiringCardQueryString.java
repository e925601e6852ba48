/*
 * Defines the typed GraphQL query that fetches a page node's first TV airing, with its time range,
 * reminder flag, program and source, and declares page_id as its only variable.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class TvAiringCardGraphQL$TvAiringCardQueryString extends TypedGraphQlQueryString<TvAiringCardGraphQLModels$TvAiringCardQueryModel> {
    public TvAiringCardGraphQL$TvAiringCardQueryString() {
        super(TvAiringCardGraphQLModels.getTvAiringCardQueryModelClass(), false, "TvAiringCardQuery", "Query TvAiringCardQuery {node(<page_id>){roles{tv_airable{tv_airings.first(1){edges{node{id,airing_timerange{start,end},has_viewer_set_reminder,tv_program{id,name,best_description{text},roles{tv_series_episode{id,season_number,number}}},tv_source{id,name}}}}}}}}", "36745b6c4a8d16b426f17aadb433e115", "node", "10153579353901729", ImmutableSet.of(), new String[]{"page_id"});
    }

    // Maps a query parameter name to its positional key.
    protected final String normalizeVariableName(String param) {
        // Matching is by hash code alone, so any name whose hash equals the single case becomes
        // "0"; every other name is returned unchanged.
        switch (param.hashCode()) {
            case -803548981:
                return "0";
            default:
                return param;
        }
    }

    protected final GraphQlFragmentString[] getFragments() {
        // The query text contains no fragment spreads, and callers receive null here rather than
        // an empty array.
        return null;
    }
}
