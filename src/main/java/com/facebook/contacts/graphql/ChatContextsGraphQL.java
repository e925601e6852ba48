package com.facebook.contacts.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * Makes the query of the viewer's friends' chat contexts: for each friend, the id and the chat
 * context of one of the <context_types>, with its type and status text. The location parameters
 * (<latitude>, <longitude>, <accuracy>, <timestamp>) are sent only when a location is known. The
 * text asks for the fields of FetchChatContextsQueryModel; the query id is the MD5 of the text.
 * Each call returns a new query object.
 */
public final class ChatContextsGraphQL {
  private ChatContextsGraphQL() {
  }

  public static TypedGraphQlQueryString<ChatContextsGraphQLModels$FetchChatContextsQueryModel>
      getFetchChatContextsQueryString() {
    return new TypedGraphQlQueryString<ChatContextsGraphQLModels$FetchChatContextsQueryModel>(
        ChatContextsGraphQLModels$FetchChatContextsQueryModel.class, false,
        "FetchChatContextsQuery",
        "Query FetchChatContextsQuery {me(){__type__{name},friends{nodes{id,chat_context.context_types(<context_types>).latitude(<latitude>).longitude(<longitude>).accuracy(<accuracy>).timestamp(<timestamp>){context_type,context_status{text}}}}}}",
        "2d018be43d619662a894c5eeadcf004f", null, new GraphQlFragmentString[0],
        ImmutableSet.<String>of());
  }
}
