/*
 * Writes a GraphQLGroup as JSON. Null becomes JSON null, and any other group becomes an object
 * with id, name, url and __type__. These keys match GraphQLGroupDeserializer's table, and loading
 * the class registers the shared instance with FbSerializerProvider.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLGroup.
 */
public class GraphQLGroupSerializer extends JsonSerializer<GraphQLGroup> {
  static {
    FbSerializerProvider.register(GraphQLGroup.class, new GraphQLGroupSerializer());
  }

  @Override
  public void serialize(GraphQLGroup value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces, so serialize or another caller must open the object first.
   */
  public static void writeFields(GraphQLGroup value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", value.getName());
    // The url key comes from getUrlString, mirroring the deserializer's mapping of "url" to
    // urlString.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", value.getUrlString());
    // __type__ is written last and carries getObjectType.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", value.getObjectType());
  }
}
