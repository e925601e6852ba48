/*
 * Writes an event-hosts model as a JSON object whose one key, "edges", comes from the model's
 * edges field. serialize adds the braces and handles null. The public static serializeFields
 * writes just the pair, for callers that already have an object open. The static block registers
 * an instance with FbSerializerProvider when the class initializes.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_EventCommonFragmentModel_EventHostsModelSerializer extends JsonSerializer<EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel.class, new EventsGraphQLModels_EventCommonFragmentModel_EventHostsModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Null input gives the JSON literal null, not an empty object {}.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "edges", value.edges);
  }
}
