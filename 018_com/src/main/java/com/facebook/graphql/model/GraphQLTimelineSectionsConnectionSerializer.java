/*
 * Writes a GraphQLTimelineSectionsConnection as a JSON object with the keys "nodes" and
 * "sections". The static block registers this serializer with FbSerializerProvider when the class
 * loads. serialize writes a JSON null for a null model and otherwise wraps serializeFields in
 * object braces.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLTimelineSectionsConnectionSerializer extends JsonSerializer<GraphQLTimelineSectionsConnection> {
  static {
    FbSerializerProvider.register(GraphQLTimelineSectionsConnection.class, new GraphQLTimelineSectionsConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLTimelineSectionsConnection object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so that step runs even when only a null is
    // written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);


    if (object == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(object, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(GraphQLTimelineSectionsConnection object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {

    // Uses the nullable getters, so a list left null by deserialization is handed to writeField as
    // null.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", object.getNodes());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sections", object.getSections());
  }
}
