/*
 * Writes a save-info item as a JSON object with the keys "object" and "save_context", and
 * registers itself with FbObjectMapper when the class loads. serialize writes the braces, and
 * serializeFields writes the two entries between them.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLStorySaveInfoItemSerializer extends JsonSerializer<GraphQLStorySaveInfoItem> {
  static {
    // Add serializer to FbObjectMapper
    FbObjectMapper.registerSerializer(
        GraphQLStorySaveInfoItem.class, new GraphQLStorySaveInfoItemSerializer());
  }

  @Override
  public void serialize(GraphQLStorySaveInfoItem object,
      JsonGenerator jgen,
      SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared even for a null item, which is then written as JSON null with no
    // braces.
    AutoGenJsonHelper.prepareProvider(serializerProvider);

    if (object == null) {
      jgen.writeNull();
      return;
    }

    jgen.writeStartObject();
    serializeFields(object, jgen, serializerProvider);
    jgen.writeEndObject();
  }

  protected void serializeFields(GraphQLStorySaveInfoItem object,
      JsonGenerator jgen,
      SerializerProvider serializerProvider) throws IOException {
    // Keys are written in this order, and each value is written through AutoGenJsonHelper.
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "object", object.getObject());
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "save_context", object.getSaveContext());
  }
}
