/*
 * Writes the root count model as a JSON object with the keys other_count and pending_count. It
 * registers an instance with FbSerializerProvider when the class loads. serialize writes the
 * object's braces, and serializeFields writes the two entries between them.
 */
package com.facebook.messaging.conversationrequests.count.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ConversationRequestsCountQueryModels_ConversationRequestsCountModelSerializer extends JsonSerializer<ConversationRequestsCountQueryModels$ConversationRequestsCountModel> {
  static {
    FbSerializerProvider.register(ConversationRequestsCountQueryModels$ConversationRequestsCountModel.class, new ConversationRequestsCountQueryModels_ConversationRequestsCountModelSerializer());
  }

  @Override
  public void serialize(ConversationRequestsCountQueryModels$ConversationRequestsCountModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // prepareProvider runs even for a null model, which is written as a JSON null and not as an
    // empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the two key-value pairs and no braces, so the caller must already have opened an
   * object, as serialize does.
   */
  public static void serializeFields(ConversationRequestsCountQueryModels$ConversationRequestsCountModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "other_count", value.otherCount);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "pending_count", value.pendingCount);
  }
}
