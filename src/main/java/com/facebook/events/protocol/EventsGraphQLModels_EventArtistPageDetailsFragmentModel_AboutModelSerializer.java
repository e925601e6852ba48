/*
 * Writes an AboutModel as a JSON object with the single key text, the key its deserializer maps,
 * registering an instance with FbSerializerProvider when the class loads.
 */
package com.facebook.events.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_EventArtistPageDetailsFragmentModel_AboutModelSerializer extends JsonSerializer<EventsGraphQLModels$EventArtistPageDetailsFragmentModel$AboutModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$EventArtistPageDetailsFragmentModel$AboutModel.class, new EventsGraphQLModels_EventArtistPageDetailsFragmentModel_AboutModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$EventArtistPageDetailsFragmentModel$AboutModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Null yields JSON null rather than an empty object; prepareProvider above runs in both cases.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Emits the text pair alone, with no braces, so it must be called between a writeStartObject and
   * writeEndObject, as serialize does.
   */
  public static void serializeFields(EventsGraphQLModels$EventArtistPageDetailsFragmentModel$AboutModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "text", value.text);
  }
}
