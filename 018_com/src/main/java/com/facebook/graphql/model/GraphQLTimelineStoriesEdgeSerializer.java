/*
 * Writes a GraphQLTimelineStoriesEdge to JSON through Jackson as an object with a single "node"
 * key, and registers itself with FbSerializerProvider when the class is initialized. serialize
 * deals with null and the object braces, then hands off to serializeNode for the field.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLTimelineStoriesEdgeSerializer extends JsonSerializer<GraphQLTimelineStoriesEdge> {
  static {
    FbSerializerProvider.register(GraphQLTimelineStoriesEdge.class, new GraphQLTimelineStoriesEdgeSerializer());
  }

  @Override
  public void serialize(GraphQLTimelineStoriesEdge bean, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {

    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null edge becomes a JSON null rather than an empty object, and the provider has already
    // been prepared either way.
    if (bean == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeNode(bean, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeNode(GraphQLTimelineStoriesEdge bean, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", bean.getNode());
  }
}
