/*
 * Writes a connection as a JSON object whose keys match the names the deserializer reads. Loading
 * the class registers it with the serializer provider. serialize wraps the fields in braces or
 * writes null, and serializeFields writes the four fields in a fixed order.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLGroupMembersConnectionSerializer extends JsonSerializer<GraphQLGroupMembersConnection> {
  static {
    // Registration runs once, when this class is first initialized.
    FbSerializerProvider.register(GraphQLGroupMembersConnection.class, new GraphQLGroupMembersConnectionSerializer());
  }

  @Override
  public void serialize(
      GraphQLGroupMembersConnection helper, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
      {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes a JSON null instead of an empty object.
    if (helper == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(helper, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Public and static, and it writes no braces, so a caller can write these fields into an object
   * it has already opened; the key names must match the deserializer's map keys.
   */
  public static void serializeFields(
      GraphQLGroupMembersConnection helper, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
      {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", helper.getCount());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", helper.getEdges());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", helper.getNodes());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", helper.getPageInfo());
  }
}
