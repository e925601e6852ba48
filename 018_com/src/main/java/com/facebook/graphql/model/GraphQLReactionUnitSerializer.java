/*
 * Writes a GraphQLReactionUnit as a JSON object with the same eight keys the deserializer reads,
 * and registers itself with the serializer provider when the class loads. A null unit becomes JSON
 * null rather than an empty object.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLReactionUnitSerializer extends JsonSerializer<GraphQLReactionUnit> {
  static {
    FbSerializerProvider.register(GraphQLReactionUnit.class, new GraphQLReactionUnitSerializer());
  }

  @Override
  public void serialize(GraphQLReactionUnit value, JsonGenerator jgen, SerializerProvider provider)
      throws IOException, JsonProcessingException {
    // Provider preparation runs before the null check, so it happens for null values too.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    writeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  /**
   * Writes only the key-value pairs, not the enclosing braces, so callers must wrap it in
   * writeStartObject and writeEndObject as serialize does.
   */
  public static void writeFields(GraphQLReactionUnit _value, JsonGenerator jgen, SerializerProvider provider)
      throws IOException, JsonProcessingException {
    AutoGenJsonHelper.writeField(jgen, provider, "icon", _value.getIcon());
    AutoGenJsonHelper.writeField(jgen, provider, "id", _value.getId());
    AutoGenJsonHelper.writeField(jgen, provider, "impression_info", _value.getImpressionInfo());
    AutoGenJsonHelper.writeField(jgen, provider, "message", _value.getMessage());
    AutoGenJsonHelper.writeField(jgen, provider, "summary", _value.getSummary());
    AutoGenJsonHelper.writeField(jgen, provider, "unit_style_list", _value.getUnitStyleList());
    AutoGenJsonHelper.writeField(jgen, provider, "unit_type", _value.getUnitType());
    // The object type is written under __type__, the key the deserializer maps back to objectType.
    AutoGenJsonHelper.writeField(jgen, provider, "__type__", _value.getObjectType());
  }
}
