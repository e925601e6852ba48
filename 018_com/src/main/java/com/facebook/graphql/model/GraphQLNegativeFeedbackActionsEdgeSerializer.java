/*
 * Writes GraphQLNegativeFeedbackActionsEdge as JSON: loading the class registers an instance with
 * FbSerializerProvider, serialize handles null and the object braces, and writeFields emits the
 * node alone.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for GraphQLNegativeFeedbackActionsEdge
 */
public class GraphQLNegativeFeedbackActionsEdgeSerializer extends JsonSerializer<GraphQLNegativeFeedbackActionsEdge> {
  static {
    FbSerializerProvider.register(GraphQLNegativeFeedbackActionsEdge.class, new GraphQLNegativeFeedbackActionsEdgeSerializer());
  }

  public GraphQLNegativeFeedbackActionsEdgeSerializer() {
  }

  @Override
  public void serialize(
      GraphQLNegativeFeedbackActionsEdge value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so this also runs for a null value, which is
    // then written as JSON null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);

    if (value == null) {
      jg.writeNull();
      return;
    }

    jg.writeStartObject();
    writeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  public static void writeFields(
      GraphQLNegativeFeedbackActionsEdge value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    // Writes only the key and value, with no braces, so a caller that has opened an object itself
    // can use it.
    AutoGenJsonHelper.writeField(jg, serializerProvider, "node", value.getNode());
  }
}
