/*
 * Writes a page likers model as a JSON object with one count key, and registers itself with
 * FbSerializerProvider when loaded. serialize writes null or the braces, and serializeFields
 * writes only the key so it can be embedded.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_EventArtistPageDetailsFragmentModel_PageLikersModelSerializer extends JsonSerializer<EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel.class, new EventsGraphQLModels_EventArtistPageDetailsFragmentModel_PageLikersModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared whether or not value is null.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // count is read from the field directly and written under the key the deserializer expects.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "count", value.count);
  }
}
