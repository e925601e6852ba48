package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for com.facebook.stickers.graphql.FetchStickersGraphQLModels$SearchTaggedStickersQueryModel
 */
public class FetchStickersGraphQLModels_SearchTaggedStickersQueryModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$SearchTaggedStickersQueryModel> {

  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$SearchTaggedStickersQueryModel.class, new FetchStickersGraphQLModels_SearchTaggedStickersQueryModelSerializer());
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$SearchTaggedStickersQueryModel value, JsonGenerator jgen, SerializerProvider provider) {
    // Called before the null check, so null output also goes through a prepared provider.
    AutoGenJsonHelper.prepareProvider(provider);
    // Null short-circuits before serializeFields, which reads value.stickerResults without a null
    // check.
    if (value == null) {
      jgen.h();
      return;
    }
    jgen.f();
    serializeFields(value, jgen, provider);
    jgen.g();
  }

  public static void serializeFields(FetchStickersGraphQLModels$SearchTaggedStickersQueryModel value, JsonGenerator jgen, SerializerProvider provider) {
    // The key must equal the deserializer's "sticker_results" or a written model will not read
    // back into stickerResults.
    AutoGenJsonHelper.writeField(jgen, provider, "sticker_results", value.stickerResults);
  }
}
