/*
 * Writes StickerTagsModel as a JSON object and registers itself with FbSerializerProvider when the
 * class loads. serialize handles null and writes the surrounding braces, while serializeFields
 * writes only the key-value pairs, so it can also fill an object that another serializer has
 * already opened.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchStickersGraphQLModels_FetchStickerTagsQueryModel_StickerStoreModel_StickerTagsModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel> {
  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel.class, new FetchStickersGraphQLModels_FetchStickerTagsQueryModel_StickerStoreModel_StickerTagsModelSerializer());
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // This runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel$StickerTagsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // value is dereferenced directly, so callers must pass a non-null model. The key "nodes"
    // matches the one the deserializer maps.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "nodes", value.nodes);
  }
}
