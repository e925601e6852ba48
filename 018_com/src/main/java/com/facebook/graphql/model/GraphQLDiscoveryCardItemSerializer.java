/*
 * Writes a GraphQLDiscoveryCardItem as JSON and registers itself with FbSerializerProvider when
 * the class is initialized. serialize writes JSON null for a null item, and otherwise wraps
 * writeFields between object start and end markers.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLDiscoveryCardItemSerializer extends JsonSerializer<GraphQLDiscoveryCardItem> {

  static {
    FbSerializerProvider.register(GraphQLDiscoveryCardItem.class, new GraphQLDiscoveryCardItemSerializer());
  }

  public GraphQLDiscoveryCardItemSerializer() {
  }

  @Override
  public void serialize(
      GraphQLDiscoveryCardItem value, JsonGenerator jgen,
      SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so it is set up even when the value is null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);

    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    writeFields(value, jgen, serializerProvider);
    jgen.writeEndObject();
  }

  /**
   * Emits the five keys in a fixed order: id, node, recommendation_reason, subtitle, url. These
   * match the names the deserializer maps. It writes no braces itself, so the caller must already
   * be inside an open object.
   */
  public static void writeFields(
      GraphQLDiscoveryCardItem value, JsonGenerator jgen,
      SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jgen, serializerProvider,  "id", value.getId());
    AutoGenJsonHelper.writeField(jgen, serializerProvider,  "node", value.getNode());
    AutoGenJsonHelper.writeField(jgen, serializerProvider,  "recommendation_reason", value.getRecommendationReason());
    AutoGenJsonHelper.writeField(jgen, serializerProvider,  "subtitle", value.getSubtitle());
    AutoGenJsonHelper.writeField(jgen, serializerProvider,  "url", value.getUrl());
  }
}
