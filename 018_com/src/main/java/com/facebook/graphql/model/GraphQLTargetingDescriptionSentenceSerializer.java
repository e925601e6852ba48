/*
 * Writes a targeting description sentence as a JSON object with one text field, registering itself
 * with FbSerializerProvider on class load.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/** Serializer for TargetingDescriptionSentence */
public class GraphQLTargetingDescriptionSentenceSerializer extends JsonSerializer<GraphQLTargetingDescriptionSentence>{

  static {
    FbSerializerProvider.register(GraphQLTargetingDescriptionSentence.class, new GraphQLTargetingDescriptionSentenceSerializer());
  }

  @Override
  public void serialize(
      GraphQLTargetingDescriptionSentence value, JsonGenerator jg, SerializerProvider ser)
      throws IOException {
    // Prepares the provider before any output, including the null case.
    AutoGenJsonHelper.prepareProvider(ser);
    // Null input yields JSON null and skips the braces.
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(value, jg, ser);
    jg.writeEndObject();
  }

  public static void writeFields(
      GraphQLTargetingDescriptionSentence value, JsonGenerator jg, SerializerProvider ser) throws IOException {
    // Static so callers that already opened an object can add the text field into it.
    AutoGenJsonHelper.writeField(jg, ser, "text", value.getText());
  }

}
