/*
 * Writes a GraphQLTvProgramWriterRelationshipPageRole as a JSON object with the keys "id", "url"
 * and "writer", in that order. The static block registers one shared instance with
 * FbSerializerProvider when the class loads. serialize prepares the provider, turns a null model
 * into JSON null, and otherwise wraps the output of writeFields in object start and end markers.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLTvProgramWriterRelationshipPageRoleSerializer extends JsonSerializer<GraphQLTvProgramWriterRelationshipPageRole> {

  static {
    FbSerializerProvider.register(GraphQLTvProgramWriterRelationshipPageRole.class, new GraphQLTvProgramWriterRelationshipPageRoleSerializer());
  }

  @Override
  public void serialize(GraphQLTvProgramWriterRelationshipPageRole graphQLTvProgramWriterRelationshipPageRole, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (graphQLTvProgramWriterRelationshipPageRole == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(graphQLTvProgramWriterRelationshipPageRole, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Emits no braces, so it can add these keys to an object a caller has already opened. The writer
   * page is passed as a model object and left to AutoGenJsonHelper to serialize.
   */
  public static void writeFields(GraphQLTvProgramWriterRelationshipPageRole graphQLTvProgramWriterRelationshipPageRole, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", graphQLTvProgramWriterRelationshipPageRole.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", graphQLTvProgramWriterRelationshipPageRole.getUrl());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "writer", graphQLTvProgramWriterRelationshipPageRole.getWriter());
  }
}
