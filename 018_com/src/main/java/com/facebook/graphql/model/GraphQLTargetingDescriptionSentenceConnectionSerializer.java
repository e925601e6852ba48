/*
 * Writes a sentence connection as a JSON object holding its nodes list, and registers itself with
 * FbSerializerProvider when the class loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/** Serializer for TargetingDescriptionSentenceConnection */
public class GraphQLTargetingDescriptionSentenceConnectionSerializer extends JsonSerializer<GraphQLTargetingDescriptionSentenceConnection>{

  static {
    FbSerializerProvider.register(GraphQLTargetingDescriptionSentenceConnection.class, new GraphQLTargetingDescriptionSentenceConnectionSerializer());
  }

  @Override
  public void serialize(
      GraphQLTargetingDescriptionSentenceConnection value, JsonGenerator jg, SerializerProvider ser)
      throws IOException {
    AutoGenJsonHelper.prepareProvider(ser);
    // A null model becomes JSON null instead of an empty object.
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(value, jg, ser);
    jg.writeEndObject();
  }

  /**
   * Writes only the fields, without braces, so it can fill an object the caller has already
   * opened, as serialize does.
   */
  public static void writeFields(
      GraphQLTargetingDescriptionSentenceConnection value, JsonGenerator jg, SerializerProvider ser) throws IOException {
    AutoGenJsonHelper.writeField(jg, ser, "nodes", value.getNodes());
  }

}
