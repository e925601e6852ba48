/*
 * Writes a GraphQLTextWithEntities as a JSON object through Jackson, and a static block registers
 * this serializer with FbSerializerProvider when the class loads. serialize writes JSON null for a
 * null value; otherwise it wraps the field writes done by b in object start and end markers.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLTextWithEntitiesSerializer extends JsonSerializer<GraphQLTextWithEntities> {
  static {
    FbSerializerProvider.register(GraphQLTextWithEntities.class, new GraphQLTextWithEntitiesSerializer());
  }

  @Override
  public void serialize(GraphQLTextWithEntities value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    b(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  /**
   * Writes bare fields without braces, so the caller must already have opened an object; value
   * must not be null.
   */
  public static void b(GraphQLTextWithEntities value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    // Keys come out in this order.
    AutoGenJsonHelper.writeField(jg, serializerProvider, "aggregated_ranges", value.aggregatedRanges);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "image_ranges", value.imageRanges);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "ranges", value.ranges);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "text", value.text);
  }
}
