/*
 * Writes a name part as a JSON object holding its length, offset and part, the same keys
 * GraphQLNamePartDeserializer reads, and registers itself with FbSerializerProvider when the class
 * loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLNamePartSerializer extends JsonSerializer<GraphQLNamePart> {
  static {
    FbSerializerProvider.register(GraphQLNamePart.class, new GraphQLNamePartSerializer());
  }
  @Override
  public void serialize(final GraphQLNamePart value, final JsonGenerator jgen, final SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so this step runs even when only null is
    // written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  /**
   * Emits the three keys in a fixed order without braces; the caller must already have started an
   * object.
   */
  public static void serializeFields(final GraphQLNamePart value, final JsonGenerator jgen, final SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jgen, provider, "length", value.getLength());
    AutoGenJsonHelper.writeField(jgen, provider, "offset", value.getOffset());
    AutoGenJsonHelper.writeField(jgen, provider, "part", value.getPart());
  }

}
