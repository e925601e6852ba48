/*
 * Writes GraphQLPrivacyOption as one JSON object with nine keys in the fixed order of writeFields,
 * all of which its deserializer reads back. serialize adds the braces and handles null, and
 * writeFields emits only the pairs, for use inside an object already open.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLPrivacyOption.
 */
public class GraphQLPrivacyOptionSerializer extends JsonSerializer<GraphQLPrivacyOption> {
  static {
    FbSerializerProvider.register(GraphQLPrivacyOption.class, new GraphQLPrivacyOptionSerializer());
  }

  @Override
  public void serialize(GraphQLPrivacyOption value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Prepared before the null check, so it also runs when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLPrivacyOption value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Keys go out in this order; the deserializer's "label" alias is never written, so the name
    // travels only as "name".
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "current_tag_expansion", value.getCurrentTagExpansion());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "excluded_members", value.getExcludedMembers());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "explanation", value.getExplanation());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "icon_image", value.getIconImage());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "included_members", value.getIncludedMembers());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "legacy_graph_api_privacy_json", value.getLegacyGraphApiPrivacyJson());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", value.getName());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tag_expansion_options", value.getTagExpansionOptions());
  }
}
