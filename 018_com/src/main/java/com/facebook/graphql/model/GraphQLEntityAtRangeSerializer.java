/*
 * Writes a GraphQLEntityAtRange as a JSON object with its entity, length and offset values.
 * Initializing the class registers an instance with FbSerializerProvider. serialize handles null
 * and the enclosing braces, while writeFields emits only the keys, so it can fill an object whose
 * braces are written elsewhere.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLEntityAtRangeSerializer extends JsonSerializer<GraphQLEntityAtRange> {
  static {
    FbSerializerProvider.register(GraphQLEntityAtRange.class, new GraphQLEntityAtRangeSerializer());
  }

  @Override
  public void serialize(GraphQLEntityAtRange value, JsonGenerator jgen, SerializerProvider provider)
      throws IOException, JsonProcessingException {
    // The provider is prepared before the null check, so this happens even when only null is
    // written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jgen.writeNull();
      return;
    }

    // bracket
    jgen.writeStartObject();

    writeFields(value, jgen, provider);

    jgen.writeEndObject();
  }

  public static void writeFields(GraphQLEntityAtRange value, JsonGenerator jgen, SerializerProvider provider)
      throws IOException {
    // GeneratedGraphQLEntityAtRange fields
    AutoGenJsonHelper.writeField(jgen, provider, "entity", value.getEntity());
    AutoGenJsonHelper.writeField(jgen, provider, "length", value.getLength());
    AutoGenJsonHelper.writeField(jgen, provider, "offset", value.getOffset());

  }
}
