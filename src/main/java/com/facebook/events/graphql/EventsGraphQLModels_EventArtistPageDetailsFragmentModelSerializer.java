/*
 * Writes an artist page details model as a JSON object and registers itself in
 * FbSerializerProvider when the class loads. serialize handles null and the braces.
 * serializeFields writes only the six keys, so another serializer can place them inside an object
 * it has already opened.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_EventArtistPageDetailsFragmentModelSerializer extends JsonSerializer<EventsGraphQLModels$EventArtistPageDetailsFragmentModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$EventArtistPageDetailsFragmentModel.class, new EventsGraphQLModels_EventArtistPageDetailsFragmentModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$EventArtistPageDetailsFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so it is set up even when only a JSON null
    // is written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(EventsGraphQLModels$EventArtistPageDetailsFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Fields are read directly, not through getters, and written in this order. The keys match the
    // deserializer's map, so the output reads back into the same fields.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "does_viewer_like", value.doesViewerLike);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture", value.profilePicture);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "page_likers", value.pageLikers);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "page_info_sections", value.pageInfoSections);
  }
}
