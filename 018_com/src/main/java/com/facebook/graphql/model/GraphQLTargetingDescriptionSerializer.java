/*
 * Writes a targeting description as a JSON object with its content and targeting_descriptors
 * fields, and registers itself with FbSerializerProvider when loaded.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/** Serializer for TargetingDescription */
public class GraphQLTargetingDescriptionSerializer extends JsonSerializer<GraphQLTargetingDescription>{

  static {
    FbSerializerProvider.register(GraphQLTargetingDescription.class, new GraphQLTargetingDescriptionSerializer());
  }

  @Override
  public void serialize(
      GraphQLTargetingDescription value, JsonGenerator jg, SerializerProvider ser)
      throws IOException {
    AutoGenJsonHelper.prepareProvider(ser);
    // Null input writes JSON null rather than an object.
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(value, jg, ser);
    jg.writeEndObject();
  }

  /**
   * Static so it can write these fields into an object opened elsewhere.
   */
  public static void writeFields(
      GraphQLTargetingDescription value, JsonGenerator jg, SerializerProvider ser) throws IOException {
    // Content is written before targeting_descriptors.
    AutoGenJsonHelper.writeField(jg, ser, "content", value.getContent());
    AutoGenJsonHelper.writeField(jg, ser, "targeting_descriptors", value.getTargetingDescriptors());
  }

}
