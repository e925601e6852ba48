/*
 * Writes a GraphQLTrendingGamesSummaryFeedUnitItem as a JSON object. A static block registers an
 * instance with FbSerializerProvider. serialize prepares the provider and writes null for a null
 * value; otherwise it places writeFields between the object's start and end tokens. writeFields
 * emits four keys taken from the item's getters.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer for {@link GraphQLTrendingGamesSummaryFeedUnitItem}
 */
public class GraphQLTrendingGamesSummaryFeedUnitItemSerializer extends JsonSerializer<GraphQLTrendingGamesSummaryFeedUnitItem> {
  static {
    FbSerializerProvider.register(GraphQLTrendingGamesSummaryFeedUnitItem.class, new GraphQLTrendingGamesSummaryFeedUnitItemSerializer());
  }

  @Override
  public void serialize(GraphQLTrendingGamesSummaryFeedUnitItem value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so this runs even when only a null is
    // written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  /**
   * Public and static so the fields can be written into an object another caller has already
   * opened; it writes no braces itself. The key names match the deserializer's table, for example
   * social_context from getSocialContext.
   */
  public static void writeFields(GraphQLTrendingGamesSummaryFeedUnitItem value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jg, serializerProvider, "application", value.getApplication());
    AutoGenJsonHelper.writeField(jg, serializerProvider, "profile", value.getProfile());
    AutoGenJsonHelper.writeField(jg, serializerProvider, "social_context", value.getSocialContext());
    AutoGenJsonHelper.writeField(jg, serializerProvider, "tracking", value.getTracking());
  }
}
