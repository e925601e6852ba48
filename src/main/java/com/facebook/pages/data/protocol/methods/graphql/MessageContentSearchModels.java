package com.facebook.pages.data.protocol.methods.graphql;

/**
 * The model classes that these queries' answers are read into.
 */
public class MessageContentSearchModels {
  public static Class<MessageContentSearchModels$MessageContentSearchQueryModel> getQueryModelType() {
    return MessageContentSearchModels$MessageContentSearchQueryModel.class;
  }
}
