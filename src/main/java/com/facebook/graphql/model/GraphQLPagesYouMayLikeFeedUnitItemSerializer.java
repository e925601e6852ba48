/*
 * Writes a pages-you-may-like item as a JSON object whose six keys are exactly the ones the item
 * deserializer maps. serialize opens and closes the object. writeFields emits the keys in between
 * by reading the item's fields directly, which works because both classes share a package.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLPagesYouMayLikeFeedUnitItem.
 */
public class GraphQLPagesYouMayLikeFeedUnitItemSerializer extends JsonSerializer<GraphQLPagesYouMayLikeFeedUnitItem> {
  static {
    FbSerializerProvider.register(GraphQLPagesYouMayLikeFeedUnitItem.class, new GraphQLPagesYouMayLikeFeedUnitItemSerializer());
  }

  @Override
  public void serialize(GraphQLPagesYouMayLikeFeedUnitItem value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared even for a null value, which is written as a bare JSON null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes keys only, with no braces, so the caller must already have an object open.
   */
  public static void writeFields(GraphQLPagesYouMayLikeFeedUnitItem value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "hideable_token", value.hideableToken);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "like_sentence", value.likeSentence);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile", value.profile);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "social_context", value.socialContext);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sponsored_data", value.sponsoredData);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tracking", value.tracking);
  }
}
