/*
 * Writes a GraphQLGroupPurpose as JSON for Jackson, using the same five keys that
 * GraphQLGroupPurposeDeserializer reads, so the keys match on both sides. A null purpose becomes
 * JSON null. Otherwise serialize opens an object, lets writeFields add the keys and closes it.
 * Loading the class registers the shared instance.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLGroupPurpose.
 */
public class GraphQLGroupPurposeSerializer extends JsonSerializer<GraphQLGroupPurpose> {
  static {
    FbSerializerProvider.register(GraphQLGroupPurpose.class, new GraphQLGroupPurposeSerializer());
  }

  @Override
  public void serialize(GraphQLGroupPurpose value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Called before the null check, so it also runs for a null purpose.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Emits the keys in this fixed order without braces, so callers must wrap it in an object.
   */
  public static void writeFields(GraphQLGroupPurpose value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "default_group_name", value.getDefaultGroupName());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "purpose_image", value.getPurposeImage());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "purpose_name", value.getPurposeName());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "purpose_type", value.getPurposeType());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "visibility", value.getVisibility());
  }
}
