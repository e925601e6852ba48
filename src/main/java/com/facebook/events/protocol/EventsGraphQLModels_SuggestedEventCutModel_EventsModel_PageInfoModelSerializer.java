/*
 * Writes the page info of a suggested cut's events as a JSON object with end_cursor and
 * has_next_page. Loading the class registers an instance with FbSerializerProvider. serialize
 * handles null and wraps serializeFields in the braces of an object.
 */
package com.facebook.events.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_SuggestedEventCutModel_EventsModel_PageInfoModelSerializer extends JsonSerializer<EventsGraphQLModels$SuggestedEventCutModel$EventsModel$PageInfoModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$SuggestedEventCutModel$EventsModel$PageInfoModel.class, new EventsGraphQLModels_SuggestedEventCutModel_EventsModel_PageInfoModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$SuggestedEventCutModel$EventsModel$PageInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as JSON null, and serializeFields is not called.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the two pairs without braces, using the same keys that the deserializer's map reads.
   * The call order fixes the key order.
   */
  public static void serializeFields(EventsGraphQLModels$SuggestedEventCutModel$EventsModel$PageInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "end_cursor", value.endCursor);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "has_next_page", value.hasNextPage);
  }
}
