/*
 * Writes a GraphQLTVAiring as a JSON object with six keys, and registers itself with
 * FbSerializerProvider when the class loads. serialize writes JSON null for a null instance and
 * otherwise wraps writeFields in object braces. writeFields emits the pairs alone, so a caller
 * that writes the braces can reuse it.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLTVAiringSerializer extends JsonSerializer<GraphQLTVAiring> {

  static {
    FbSerializerProvider.register(GraphQLTVAiring.class, new GraphQLTVAiringSerializer());
  }

  @Override
  public void serialize(GraphQLTVAiring graphQLTVAiring, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (graphQLTVAiring == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(graphQLTVAiring, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLTVAiring graphQLTVAiring, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "airing_timerange", graphQLTVAiring.getAiringTimerange());
    // The primitive flag is boxed because writeField takes an object value. false is still
    // written, not skipped as absent.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "has_viewer_set_reminder", Boolean.valueOf(graphQLTVAiring.getHasViewerSetReminder()));
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", graphQLTVAiring.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tv_program", graphQLTVAiring.getTvProgram());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tv_source", graphQLTVAiring.getTvSource());
    // The getter is getUrlString, but the key stays url, matching the deserializer's map.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", graphQLTVAiring.getUrlString());
  }
}
