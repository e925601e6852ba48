/*
 * Writes a topic conversation participant as a JSON object with the keys id, __type__, name and
 * profile_picture, the same keys the deserializer reads. The static block registers an instance
 * with FbSerializerProvider when the class is loaded.
 */
package com.facebook.topicconversations.api;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class TopicConversationsQueryFragmentsModels_TopicConversationParticipantModelSerializer extends JsonSerializer<TopicConversationsQueryFragmentsModels$TopicConversationParticipantModel> {
  static {
    FbSerializerProvider.register(TopicConversationsQueryFragmentsModels$TopicConversationParticipantModel.class, new TopicConversationsQueryFragmentsModels_TopicConversationParticipantModelSerializer());
  }

  @Override
  public void serialize(TopicConversationsQueryFragmentsModels$TopicConversationParticipantModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepared before the null check, so a null value also goes through a prepared provider.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the fields, without the enclosing braces, which serialize supplies; the fields are
   * read directly because they are package-private in this same package.
   */
  public static void serializeFields(TopicConversationsQueryFragmentsModels$TopicConversationParticipantModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture", value.profilePicture);
  }
}
