/*
 * Writes the maybes model as a JSON object with the single key "count", or JSON null for a null
 * model. It uses an instance registered with FbSerializerProvider when the class loads.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventMaybesModelSerializer extends JsonSerializer<EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMaybesModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMaybesModel.class, new EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventMaybesModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMaybesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model yields JSON null instead of an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // The braces are written here, so serializeFields can also embed the key in a caller's object.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Reads the count field directly; value must be non-null, since no check is made.
   */
  public static void serializeFields(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMaybesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "count", value.count);
  }
}
