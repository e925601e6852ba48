/*
 * Writes a GraphQLTopic as a JSON object with five keys read straight from its fields, and
 * registers itself with FbObjectMapper at class load. A null topic is written as JSON null with no
 * braces. Otherwise serialize opens the object, delegates the keys to writeFields and closes it.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLTopicSerializer extends JsonSerializer<GraphQLTopic> {
  static {
    FbObjectMapper.registerSerializer(GraphQLTopic.class, new GraphQLTopicSerializer());
  }

  @Override
  public void serialize(GraphQLTopic value, JsonGenerator jg, SerializerProvider sp) throws IOException {
    AutoGenJsonHelper.prepareProvider(sp);
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(value, jg, sp);
    jg.writeEndObject();
  }

  protected void writeFields(GraphQLTopic value, JsonGenerator jg, SerializerProvider sp) throws IOException {
    AutoGenJsonHelper.writeField(jg, sp, "id", value.id);
    AutoGenJsonHelper.writeField(jg, sp, "name", value.name);
    AutoGenJsonHelper.writeField(jg, sp, "tag", value.tag);
    // The Java field urlString goes out under "url" and objectType under "__type__", matching the
    // keys GraphQLTopicDeserializer expects.
    AutoGenJsonHelper.writeField(jg, sp, "url", value.urlString);
    AutoGenJsonHelper.writeField(jg, sp, "__type__", value.objectType);
  }
}
