/*
 * Writes an edge as a JSON object with "is_group_admin" and "node" keys, the same names the
 * deserializer maps. Loading the class registers it with the serializer provider.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLGroupMembersEdgeSerializer extends JsonSerializer<GraphQLGroupMembersEdge> {
  static {
    FbSerializerProvider.register(GraphQLGroupMembersEdge.class, new GraphQLGroupMembersEdgeSerializer());
  }

  @Override
  public void serialize(
      GraphQLGroupMembersEdge helper, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
      {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null edge is written as JSON null rather than as an object.
    if (helper == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(helper, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the fields without braces so callers can place them inside an object they have already
   * started; keys must match the deserializer's map.
   */
  public static void serializeFields(
      GraphQLGroupMembersEdge helper, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
      {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "is_group_admin", helper.getIsGroupAdmin());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", helper.getNode());
  }
}
