/*
 * Writes a friends model of the chat contexts answer as JSON. A null model becomes JSON null;
 * otherwise the output is an object holding its nodes field. The static block registers an
 * instance with FbSerializerProvider when the class is loaded.
 */
package com.facebook.contacts.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ChatContextsGraphQLModels_FetchChatContextsQueryModel_FriendsModelSerializer extends JsonSerializer<ChatContextsGraphQLModels$FetchChatContextsQueryModel$FriendsModel> {
  static {
    FbSerializerProvider.register(ChatContextsGraphQLModels$FetchChatContextsQueryModel$FriendsModel.class, new ChatContextsGraphQLModels_FetchChatContextsQueryModel_FriendsModelSerializer());
  }

  @Override
  public void serialize(ChatContextsGraphQLModels$FetchChatContextsQueryModel$FriendsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // The braces are written here, not in serializeFields, so serializeFields can also be called
    // where an object is already open.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(ChatContextsGraphQLModels$FetchChatContextsQueryModel$FriendsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "nodes", value.nodes);
  }
}
