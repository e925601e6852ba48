/*
 * Writes a GraphQLTvGenreToProgramConnection as a JSON object with the keys count and nodes, and
 * registers itself with FbObjectMapper in a static block that runs once, when the class is first
 * loaded. serialize handles null and the enclosing braces, while writeFields emits the keys and
 * can be overridden by a subclass.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLTvGenreToProgramConnectionSerializer extends JsonSerializer<GraphQLTvGenreToProgramConnection> {
  static {
    FbObjectMapper.registerSerializer(
        GraphQLTvGenreToProgramConnection.class,
        new GraphQLTvGenreToProgramConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLTvGenreToProgramConnection instance,
      JsonGenerator jsonGenerator,
      SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null instance becomes JSON null rather than an empty object, so writeFields is never
    // handed null.
    if (instance == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(instance, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  protected void writeFields(GraphQLTvGenreToProgramConnection instance,
      JsonGenerator jsonGenerator,
      SerializerProvider serializerProvider) throws IOException {
    // The primitive int count is boxed so it can pass through the same object-taking writeField
    // helper as nodes.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(instance.count));
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", instance.nodes);
  }
}
