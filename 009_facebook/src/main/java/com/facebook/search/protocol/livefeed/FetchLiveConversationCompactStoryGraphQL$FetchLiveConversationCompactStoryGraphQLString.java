/*
 * Builds the GraphQL query that fetches a page of compact live-conversation story edges from a
 * graph search query, typed to GraphQLGraphSearchQuery. The constructor gives the base class the
 * query text, with its angle-bracket placeholders, and the list of variable names.
 * normalizeVariableName turns recognised variable names into digit ids. getFragments supplies the
 * fragment definitions that the query's @SearchLiveConversationCompactEdgeFragment spread, and the
 * fragments nested in it, resolve against.
 */
package com.facebook.search.protocol.livefeed;

import com.facebook.api.graphql.ApiSharedFragmentsGraphQL;
import com.facebook.api.graphql.NewsFeedDefaultsGraphQL;
import com.facebook.api.graphql.NewsFeedExplicitPlaceFieldsGraphQL;
import com.facebook.api.graphql.SaveDefaultsGraphQL;
import com.facebook.graphql.model.GraphQLGraphSearchQuery;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2;
import com.google.common.collect.ImmutableSet;

/**
 * Typed to the graph search query, whose results hold the compact stories.
 */
public class FetchLiveConversationCompactStoryGraphQL$FetchLiveConversationCompactStoryGraphQLString extends TypedGraphQlQueryString<GraphQLGraphSearchQuery> {
    /**
     * Results are paged with exclude_story_ids, since_time, after and first, so a caller can skip
     * stories it already holds and continue from a cursor. profile_image_size is in the variable
     * array, but the query text itself never names it.
     */
    public FetchLiveConversationCompactStoryGraphQL$FetchLiveConversationCompactStoryGraphQLString() {
        super(FetchLiveConversationCompactStoryGraphQLModels.getQueryModelClass(), false, "FetchLiveConversationCompactStoryGraphQL", "Query FetchLiveConversationCompactStoryGraphQL {graph_search_query(<queryString>){id,results.orderby(<order>).exclude_story_ids(<ids>).since_time(<sinceTime>).after(<after_cursor>).first(<count>){@SearchLiveConversationCompactEdgeFragment}}}", "7130f89c6503c2404d81739832495b24", "graph_search_query", "10153618551521729", ImmutableSet.of(), new String[]{"queryString", "order", "ids", "sinceTime", "after_cursor", "count", "profile_image_size"});
    }

    // Maps a variable name to its positional id by hash code; unmatched names pass through unchanged.
    protected final String normalizeVariableName(String variable) {
        // Only the hash code is compared, and no equals check is made. A matched name becomes a
        // single digit from "0" to "6". There are seven cases, as many as the names passed in the
        // constructor's variable array.
        switch (variable.hashCode()) {
            case -1616016089:
                variable = "3";
                break;
            case -1261064455:
                variable = "0";
                break;
            case -1101600581:
                variable = "6";
                break;
            case 104120:
                variable = "2";
                break;
            case 16907033:
                variable = "4";
                break;
            case 94851343:
                variable = "5";
                break;
            case 106006350:
                variable = "1";
                break;
            default:
                break;
        }
        return variable;
    }

    /**
     * Builds a new array of thirteen fragments on each call. The compact edge fragment that the
     * query spreads comes last, after the shared image, text, page-info, save, actor, feedback,
     * privacy, story and place fragments.
     */
    protected final GraphQlFragmentString[] getFragments() {
        return new GraphQlFragmentString[]{CommonGraphQL.defaultImageFields(), CommonGraphQL2.defaultTextWithEntitiesFields(), CommonGraphQL2.defaultPageInfoFields(), SaveDefaultsGraphQL.saveDefaultsFragment(), NewsFeedDefaultsGraphQL.defaultActorFields(), CommonGraphQL.defaultFeedbackFields(), ApiSharedFragmentsGraphQL.privacyScopeFieldsFragment(), FetchLiveConversationCompactStoryGraphQL.liveConversationsStoryFragment(), NewsFeedExplicitPlaceFieldsGraphQL.newsFeedExplicitPlaceFieldsFragment(), NewsFeedExplicitPlaceFieldsGraphQL.newsFeedDefaultsPlaceFieldsFragment(), SaveDefaultsGraphQL.attachmentSaveFieldsFragment(), SaveDefaultsGraphQL.savableTargetFieldsFragment(), FetchLiveConversationCompactStoryGraphQL.searchLiveConversationCompactEdgeFragment()};
    }
}
