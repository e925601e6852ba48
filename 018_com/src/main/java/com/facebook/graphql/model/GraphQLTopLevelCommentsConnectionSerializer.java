/*
 * Writes a GraphQLTopLevelCommentsConnection as a JSON object with the keys "count", "nodes" and
 * "page_info", in that order; a null model becomes JSON null. Loading the class registers one
 * shared instance with FbSerializerProvider. The public static serializeFields lets callers write
 * these keys into an object they have already opened.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLTopLevelCommentsConnectionSerializer extends JsonSerializer<GraphQLTopLevelCommentsConnection> {
  static
  {
    FbSerializerProvider.register(GraphQLTopLevelCommentsConnection.class, new GraphQLTopLevelCommentsConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLTopLevelCommentsConnection modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (modelObject == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(modelObject, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(GraphQLTopLevelCommentsConnection modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Boxed with Integer.valueOf so the count is passed to writeField as an Integer.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(modelObject.getCount()));
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", modelObject.getNodes());
    // The JSON key "page_info" differs from the getter name and matches the key that
    // GraphQLTopLevelCommentsConnectionDeserializer maps.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", modelObject.getPageInfo());
  }
}
