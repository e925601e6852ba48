/*
 * Writes a feed unit item as a JSON object of six fields, and registers one instance with
 * FbSerializerProvider when the class is initialized. serialize handles null and the enclosing
 * braces. writeFields writes only the key-value pairs, so the same pairs can be added to an object
 * that another serializer has already opened.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLAuraUpsellFeedUnitItemSerializer extends JsonSerializer<GraphQLAuraUpsellFeedUnitItem> {
  static {
    FbSerializerProvider.register(GraphQLAuraUpsellFeedUnitItem.class, new GraphQLAuraUpsellFeedUnitItemSerializer());
  }

  @Override
  public void serialize(
      GraphQLAuraUpsellFeedUnitItem value,
      JsonGenerator jsonGenerator,
      SerializerProvider serializerProvider) throws IOException {

    // Runs before the null check, so the provider is prepared even when only a JSON null is
    // written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);

    // A null item becomes a bare JSON null, with no braces.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(
      GraphQLAuraUpsellFeedUnitItem value,
      JsonGenerator jsonGenerator,
      SerializerProvider serializerProvider) throws IOException {

    // Keys are written in this fixed order, with value assumed non-null; itemsNode is not written,
    // so it does not survive a round trip.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "hideable_token", value.getHideableToken());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile", value.getProfile());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "show_nux", value.getShowNux());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tracking", value.getTracking());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "upsell_text", value.getUpsellText());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "upsell_title", value.getUpsellTitle());
  }
}
