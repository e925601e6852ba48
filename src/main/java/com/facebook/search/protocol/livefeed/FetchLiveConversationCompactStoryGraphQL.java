package com.facebook.search.protocol.livefeed;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The compact live conversation query: for each story of a graph search query's results, the
 * fields that the live feed shows (actors, message, time, privacy, places, feedback and
 * attachments). Its fragment texts are written from the fields that LiveFeedDataLoader copies.
 */
public final class FetchLiveConversationCompactStoryGraphQL {
  private FetchLiveConversationCompactStoryGraphQL() {
  }

  public static final FetchLiveConversationCompactStoryGraphQL$FetchLiveConversationCompactStoryGraphQLString create() {
    return new FetchLiveConversationCompactStoryGraphQL$FetchLiveConversationCompactStoryGraphQLString();
  }

  /** The fields of one story that the compact live feed copies. */
  public static final GraphQlFragmentString liveConversationsStoryFragment() {
    return new GraphQlFragmentString("LiveConversationsStoryFragment", "QueryFragment LiveConversationsStoryFragment : Story {id,cache_id,creation_time,actors{@DefaultActorFields},message{@DefaultTextWithEntitiesFields},privacy_scope{@PrivacyScopeFields},implicit_place{@NewsFeedDefaultsPlaceFields},explicit_place{@NewsFeedExplicitPlaceFields},feedback{@DefaultFeedbackFields},attachments{source{@DefaultTextWithEntitiesFields},media{image{@DefaultImageFields}},@AttachmentSaveFields},@SaveDefaults}");
  }

  /** The results connection: its story edges and its page info. */
  public static final GraphQlFragmentString searchLiveConversationCompactEdgeFragment() {
    return new GraphQlFragmentString("SearchLiveConversationCompactEdgeFragment", "QueryFragment SearchLiveConversationCompactEdgeFragment : GraphSearchResultsConnection {edges{node{@LiveConversationsStoryFragment}},page_info{@DefaultPageInfoFields}}");
  }
}
