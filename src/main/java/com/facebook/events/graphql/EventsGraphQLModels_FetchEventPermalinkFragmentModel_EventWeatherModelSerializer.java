/*
 * Serializes EventWeatherModel with no fields of its own, and registers an instance with
 * FbSerializerProvider when the class initializes. A non-null model is written as an empty object
 * {}, and a null model as null.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventWeatherModelSerializer extends JsonSerializer<EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventWeatherModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventWeatherModel.class, new EventsGraphQLModels_FetchEventPermalinkFragmentModel_EventWeatherModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventWeatherModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check on every call.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Writes nothing, so the start and end calls around it produce just {}.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Empty body, so it never reads value, and a null argument causes no exception here.
   */
  public static void serializeFields(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventWeatherModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
  }
}
