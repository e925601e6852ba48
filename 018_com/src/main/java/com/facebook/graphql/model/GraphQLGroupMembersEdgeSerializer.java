package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLGroupMembersEdgeSerializer extends JsonSerializer<GraphQLGroupMembersEdge> {
  static {
    // An instance is registered with FbSerializerProvider as soon as this class loads.
    FbSerializerProvider.registerSerializer(GraphQLGroupMembersEdge.class, new GraphQLGroupMembersEdgeSerializer());
  }

  @Override
  public void serialize(
      GraphQLGroupMembersEdge helper, JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
      {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (helper == null) {
      jsonGenerator.h();
    }
    jsonGenerator.f();
    serializeFields(helper, jsonGenerator, serializerProvider);
    jsonGenerator.g();
  }

  public static void serializeFields(
      GraphQLGroupMembersEdge helper, JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
      {
    // helper must be non-null, since both getters are called on it. The names must match the keys
    // in GraphQLGroupMembersEdgeDeserializer.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "is_group_admin", helper.getIsGroupAdmin());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", helper.getNode());
  }
}
