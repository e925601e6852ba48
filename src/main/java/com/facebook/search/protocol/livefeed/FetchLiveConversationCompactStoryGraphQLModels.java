package com.facebook.search.protocol.livefeed;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchLiveConversationCompactStoryGraphQLModels {
  public static Class<FetchLiveConversationCompactStoryGraphQLModels$FetchLiveConversationCompactStoryGraphQLModel> getQueryModelClass() {
    return FetchLiveConversationCompactStoryGraphQLModels$FetchLiveConversationCompactStoryGraphQLModel.class;
  }
}
