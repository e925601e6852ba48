/*
 * Writes a search suggestion as a JSON object whose keys match those the paired deserializer
 * reads, so the output can be parsed back into the model. A static block registers an instance
 * with the serializer provider.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLSearchSuggestionSerializer extends JsonSerializer<GraphQLSearchSuggestion> {

  static {
    FbSerializerProvider.register(GraphQLSearchSuggestion.class, new GraphQLSearchSuggestionSerializer());
  }

  @Override
  public void serialize(GraphQLSearchSuggestion model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes JSON null, not an empty object.
    if (model == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    writeFields(model, jgen, serializerProvider);
    jgen.writeEndObject();
  }

  /**
   * Public and static so the four fields can be written into an object a caller has already
   * opened. It writes no braces itself and expects a non-null model.
   */
  public static void writeFields(GraphQLSearchSuggestion model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "icon_image", model.getIconImage());
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "id", model.getId());
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "query_title", model.getQueryTitle());
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "url", model.getUrl());
  }
}
