package com.facebook.contacts.graphql;

/**
 * The model classes that the chat contexts query's answer is read into.
 */
public class ChatContextsGraphQLModels {
  public static Class<ChatContextsGraphQLModels$FetchChatContextsQueryModel> getFetchChatContextsQueryType() {
    return ChatContextsGraphQLModels$FetchChatContextsQueryModel.class;
  }
}
