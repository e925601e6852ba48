package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializes a GraphQLTimelineStoriesEdge as a JSON object whose only field is "node".
 */
public class GraphQLTimelineStoriesEdgeSerializer extends JsonSerializer<GraphQLTimelineStoriesEdge> {
  static {
    // Runs once when the class is initialized. The provider cannot find this serializer until
    // then.
    FbSerializerProvider.registerSerializer(GraphQLTimelineStoriesEdge.class, new GraphQLTimelineStoriesEdgeSerializer());
  }

  @Override
  public void serialize(GraphQLTimelineStoriesEdge bean, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {

    AutoGenJsonHelper.checkProvider(serializerProvider);
    if (bean == null) {
      jsonGenerator.h();
    }
    jsonGenerator.f();
    serializeNode(bean, jsonGenerator, serializerProvider);
    jsonGenerator.g();
  }

  /**
   * Public and static, so the "node" field can be written without an instance of this serializer.
   */
  public static void serializeNode(GraphQLTimelineStoriesEdge bean, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", bean.getNode());
  }
}
