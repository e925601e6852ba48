package com.facebook.messaging.conversationrequests.count.graphql;

/**
 * Makes the query for the viewer's message-request counts (pending and other threads). Each call
 * returns a new query object, so parameters set on one do not affect another.
 */
public final class ConversationRequestsCountQuery {
  public static final ConversationRequestsCountQuery$ConversationRequestsCountString
      createQueryString() {
    return new ConversationRequestsCountQuery$ConversationRequestsCountString();
  }
}
