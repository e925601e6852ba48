/*
 * Writes a GraphQLMobileZeroUpsellFeedUnitItem as a JSON object with the keys profile,
 * sponsored_data and tracking, reading the model's fields directly. Loading the class registers
 * one instance with FbSerializerProvider. serialize wraps serializeFields in object start and end
 * markers, and writes a JSON null for a null model.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLMobileZeroUpsellFeedUnitItemSerializer extends JsonSerializer<GraphQLMobileZeroUpsellFeedUnitItem> {
  static {
    FbSerializerProvider.register(GraphQLMobileZeroUpsellFeedUnitItem.class, new GraphQLMobileZeroUpsellFeedUnitItemSerializer());
  }
  
  @Override
  public void serialize(GraphQLMobileZeroUpsellFeedUnitItem model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
      throws IOException {
    // The provider is prepared before the null check, so it is set up on both paths.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }
  
  /**
   * Writes only the key and value pairs, with no braces, so the caller must already have opened an
   * object.
   */
  public static void serializeFields(GraphQLMobileZeroUpsellFeedUnitItem model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
      throws IOException {
    // The keys appear in the output in the order of these calls.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile", model.profile);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sponsored_data", model.sponsoredData);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tracking", model.tracking);
  }
}
