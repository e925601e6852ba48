/*
 * Writes a GraphQLSupportedTimelineCollectionsEdge as JSON. Null becomes JSON null, and any other
 * edge becomes an object whose body writeFields fills; since it writes nothing, the output is {}.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLSupportedTimelineCollectionsEdge.
 */
public class GraphQLSupportedTimelineCollectionsEdgeSerializer extends JsonSerializer<GraphQLSupportedTimelineCollectionsEdge> {
  static {
    FbSerializerProvider.register(GraphQLSupportedTimelineCollectionsEdge.class, new GraphQLSupportedTimelineCollectionsEdgeSerializer());
  }

  @Override
  public void serialize(GraphQLSupportedTimelineCollectionsEdge value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only null is written.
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
   * Being public and static, this can be called inside an object another writer opened; for this
   * type it writes no field.
   */
  public static void writeFields(GraphQLSupportedTimelineCollectionsEdge value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {

  }
}
