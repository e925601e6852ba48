package com.facebook.search.protocol.livefeed;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The full live conversation query: the stories of a graph search query's results, each read whole
 * into a story.
 */
public final class FetchLiveConversationStoryGraphQL {
  private FetchLiveConversationStoryGraphQL() {
  }

  public static final FetchLiveConversationStoryGraphQL$FetchLiveConversationStoryGraphQLString create() {
    return new FetchLiveConversationStoryGraphQL$FetchLiveConversationStoryGraphQLString();
  }

  /** The results connection: its story edges, with the full story fields, and its page info. */
  public static final GraphQlFragmentString searchLiveConversationEdgeFragment() {
    return new GraphQlFragmentString("SearchLiveConversationEdgeFragment", "QueryFragment SearchLiveConversationEdgeFragment : GraphSearchResultsConnection {edges{node{@LiveConversationsStoryFragment,title{@DefaultTextWithEntitiesFields},summary{@DefaultTextWithEntitiesFields}}},page_info{@DefaultPageInfoFields}}");
  }
}
