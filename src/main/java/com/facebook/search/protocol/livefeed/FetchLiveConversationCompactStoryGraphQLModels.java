package com.facebook.search.protocol.livefeed;

import com.facebook.graphql.model.GraphQLGraphSearchQuery;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchLiveConversationCompactStoryGraphQLModels {
  public static Class<GraphQLGraphSearchQuery> getQueryModelClass() {
    return GraphQLGraphSearchQuery.class;
  }
}
