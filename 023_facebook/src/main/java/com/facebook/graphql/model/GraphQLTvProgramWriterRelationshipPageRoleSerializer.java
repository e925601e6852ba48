/*
 * Writes a GraphQLTvProgramWriterRelationshipPageRole as a JSON object with the keys id, url and
 * writer, and registers itself with FbObjectMapper when the class is first loaded. serialize
 * handles null and the braces, while writeFields emits the keys.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLTvProgramWriterRelationshipPageRoleSerializer extends JsonSerializer<GraphQLTvProgramWriterRelationshipPageRole> {
  static {
    FbObjectMapper.registerSerializer(
        GraphQLTvProgramWriterRelationshipPageRole.class,
        new GraphQLTvProgramWriterRelationshipPageRoleSerializer());
  }

  @Override
  public void serialize(GraphQLTvProgramWriterRelationshipPageRole instance,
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

  protected void writeFields(GraphQLTvProgramWriterRelationshipPageRole instance,
      JsonGenerator jsonGenerator,
      SerializerProvider serializerProvider) throws IOException {
    // These three keys are the same ones the deserializer maps, so output written here can be read
    // back by it.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", instance.id);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", instance.urlString);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "writer", instance.writer);
  }
}
