/*
 * Defines the text and variables of one GraphQL query over graph_search_query, whose result page
 * is read through SearchLiveConversationEdgeFragment. getFragments supplies the fragment
 * definitions that this text and its fragments refer to.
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
 * Typed to the graph search query, whose results hold the stories.
 */
public class FetchLiveConversationStoryGraphQL$FetchLiveConversationStoryGraphQLString extends TypedGraphQlQueryString<GraphQLGraphSearchQuery> {
  public FetchLiveConversationStoryGraphQL$FetchLiveConversationStoryGraphQLString() {
    // The <...> placeholders line up with FetchLiveConversationsParams: queryString, order (for
    // example "chrono" from CHRONO_ORDER), ids into exclude_story_ids, sinceTime, the after cursor
    // and count.
    super(GraphQLGraphSearchQuery.class, false, "FetchLiveConversationStoryGraphQL", "Query FetchLiveConversationStoryGraphQL {graph_search_query(<queryString>){id,results.orderby(<order>).exclude_story_ids(<ids>).since_time(<sinceTime>).after(<after_cursor>).first(<count>){@SearchLiveConversationEdgeFragment}}}", null, "graph_search_query", null, ImmutableSet.<String>of(), new String[]{"queryString", "order", "ids", "sinceTime", "after_cursor", "count", "profile_image_size"});
  }

  @Override
  protected final GraphQlFragmentString[] getFragments() {
    // SearchLiveConversationEdgeFragment, named in the query text, names
    // LiveConversationsStoryFragment, DefaultTextWithEntitiesFields and DefaultPageInfoFields in
    // turn, and all of them are here; dropping a fragment that some text names would leave that
    // reference undefined.
    return new GraphQlFragmentString[]{CommonGraphQL.defaultImageFields(), CommonGraphQL2.defaultTextWithEntitiesFields(), CommonGraphQL2.defaultPageInfoFields(), SaveDefaultsGraphQL.saveDefaultsFragment(), NewsFeedDefaultsGraphQL.defaultActorFields(), CommonGraphQL.defaultFeedbackFields(), ApiSharedFragmentsGraphQL.privacyScopeFieldsFragment(), FetchLiveConversationCompactStoryGraphQL.liveConversationsStoryFragment(), NewsFeedExplicitPlaceFieldsGraphQL.newsFeedExplicitPlaceFieldsFragment(), NewsFeedExplicitPlaceFieldsGraphQL.newsFeedDefaultsPlaceFieldsFragment(), SaveDefaultsGraphQL.attachmentSaveFieldsFragment(), SaveDefaultsGraphQL.savableTargetFieldsFragment(), FetchLiveConversationStoryGraphQL.searchLiveConversationEdgeFragment()};
  }
}
