/*
 * Writes a suggestion set as a JSON object with the single key suggestions, the same key the
 * paired deserializer reads back. A static block registers an instance with the serializer
 * provider.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLSearchSuggestionSetSerializer extends JsonSerializer<GraphQLSearchSuggestionSet> {

  static {
    FbSerializerProvider.register(GraphQLSearchSuggestionSet.class, new GraphQLSearchSuggestionSetSerializer());
  }

  @Override
  public void serialize(GraphQLSearchSuggestionSet model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null set is written as JSON null.
    if (model == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    writeFields(model, jgen, serializerProvider);
    jgen.writeEndObject();
  }

  /**
   * Writes the field without braces, so callers can embed it in an object they already opened.
   */
  public static void writeFields(GraphQLSearchSuggestionSet model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "suggestions", model.getSuggestions());
  }
}
