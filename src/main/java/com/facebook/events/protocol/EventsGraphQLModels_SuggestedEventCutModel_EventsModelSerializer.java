/*
 * Writes the events connection of a suggested event cut as a JSON object with nodes and page_info.
 * Loading the class registers an instance with FbSerializerProvider. serialize prepares the
 * provider, writes null for a null model, and otherwise puts serializeFields between the braces of
 * an object.
 */
package com.facebook.events.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_SuggestedEventCutModel_EventsModelSerializer extends JsonSerializer<EventsGraphQLModels$SuggestedEventCutModel$EventsModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$SuggestedEventCutModel$EventsModel.class, new EventsGraphQLModels_SuggestedEventCutModel_EventsModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$SuggestedEventCutModel$EventsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model yields JSON null, with no keys.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes both pairs without braces. The caller has to have opened the object first.
   */
  public static void serializeFields(EventsGraphQLModels$SuggestedEventCutModel$EventsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "nodes", value.nodes);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "page_info", value.pageInfo);
  }
}
