/*
 * Writes a suggested event cut model as a JSON object with cut_type, displayed_text and events,
 * the keys its deserializer maps. Loading the class registers an instance with
 * FbSerializerProvider. serialize handles null and wraps serializeFields in the braces of an
 * object.
 */
package com.facebook.events.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_SuggestedEventCutModelSerializer extends JsonSerializer<EventsGraphQLModels$SuggestedEventCutModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$SuggestedEventCutModel.class, new EventsGraphQLModels_SuggestedEventCutModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$SuggestedEventCutModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as JSON null rather than as an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces itself, so serialize opens and closes the object around it. The call order
   * sets the key order.
   */
  public static void serializeFields(EventsGraphQLModels$SuggestedEventCutModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "cut_type", value.cutType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "displayed_text", value.displayedText);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "events", value.events);
  }
}
