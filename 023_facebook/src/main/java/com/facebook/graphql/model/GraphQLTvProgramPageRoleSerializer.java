/*
 * Writes a GraphQLTvProgramPageRole as a JSON object with five keys and registers itself with
 * FbObjectMapper when the class is first loaded. serialize prepares the provider, turns a null
 * instance into JSON null and wraps writeFields in the object braces. writeFields alone decides
 * which keys appear and in what order.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLTvProgramPageRoleSerializer extends JsonSerializer<GraphQLTvProgramPageRole> {
  static {
    FbObjectMapper.registerSerializer(
        GraphQLTvProgramPageRole.class,
        new GraphQLTvProgramPageRoleSerializer());
  }

  @Override
  public void serialize(GraphQLTvProgramPageRole instance,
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

  protected void writeFields(GraphQLTvProgramPageRole instance,
      JsonGenerator jsonGenerator,
      SerializerProvider serializerProvider) throws IOException {
    // Keys are written in this fixed order: creators, id, tv_program_genres, tv_program_writers,
    // url.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creators", instance.creators);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", instance.id);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tv_program_genres", instance.tvProgramGenres);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tv_program_writers", instance.tvProgramWriters);
    // The JSON key url is read from the field urlString, so renaming either one changes the output
    // independently of the other.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", instance.urlString);
  }
}
