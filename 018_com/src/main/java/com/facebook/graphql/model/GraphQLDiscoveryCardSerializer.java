/*
 * Follows the same pattern as the item serializer, but for GraphQLDiscoveryCard. It registers with
 * FbSerializerProvider on class initialization and writes null for a null card. Otherwise it
 * writes one object whose nine keys come from writeFields.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLDiscoveryCardSerializer extends JsonSerializer<GraphQLDiscoveryCard> {

  static {
    FbSerializerProvider.register(GraphQLDiscoveryCard.class, new GraphQLDiscoveryCardSerializer());
  }

  public GraphQLDiscoveryCardSerializer() {
  }

  @Override
  public void serialize(
      GraphQLDiscoveryCard value, JsonGenerator jgen,
      SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so a null card still prepares the provider.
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
   * Writes cover_photo, icon_image, id, short_summary, subtitle, summary, title, token and url in
   * that order, inside an object the caller has already opened. These keys match those in the
   * GraphQLDiscoveryCardDeserializer field map.
   */
  public static void writeFields(
      GraphQLDiscoveryCard value, JsonGenerator jgen,
      SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jgen, serializerProvider,  "cover_photo", value.coverPhoto);
    AutoGenJsonHelper.writeField(jgen, serializerProvider,  "icon_image", value.iconImage);
    AutoGenJsonHelper.writeField(jgen, serializerProvider,  "id", value.getId());
    AutoGenJsonHelper.writeField(jgen, serializerProvider,  "short_summary", value.shortSummary);
    AutoGenJsonHelper.writeField(jgen, serializerProvider,  "subtitle", value.subtitle);
    AutoGenJsonHelper.writeField(jgen, serializerProvider,  "summary", value.summary);
    AutoGenJsonHelper.writeField(jgen, serializerProvider,  "title", value.title);
    AutoGenJsonHelper.writeField(jgen, serializerProvider,  "token", value.token);
    AutoGenJsonHelper.writeField(jgen, serializerProvider,  "url", value.urlString);
  }
}
