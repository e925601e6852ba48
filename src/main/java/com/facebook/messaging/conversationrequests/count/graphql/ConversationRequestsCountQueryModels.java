package com.facebook.messaging.conversationrequests.count.graphql;

/**
 * Static access to the root model class of the conversation requests count query.
 */
public class ConversationRequestsCountQueryModels {

  public static Class<ConversationRequestsCountQueryModels$ConversationRequestsCountModel> getConversationRequestsCountModelClass() {
    return ConversationRequestsCountQueryModels$ConversationRequestsCountModel.class;
  }
}
