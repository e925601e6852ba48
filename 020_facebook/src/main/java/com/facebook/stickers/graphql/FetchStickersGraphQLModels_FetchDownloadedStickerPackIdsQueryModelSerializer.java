package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes FetchDownloadedStickerPackIdsQueryModel with the single key "sticker_store", the key its
 * deserializer reads.
 */
public class FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModelSerializer extends JsonSerializer<FetchStickersGraphQLModels.FetchDownloadedStickerPackIdsQueryModel> {
  static {
    FbSerializerProvider.registerSerializer(FetchStickersGraphQLModels.FetchDownloadedStickerPackIdsQueryModel.class, new FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModelSerializer());
  }

  @Override
  public void serialize(
      FetchStickersGraphQLModels.FetchDownloadedStickerPackIdsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // Null input writes no fields; prepareProvider has still run.
    if (value == null) {
      jsonGenerator.h();
      return;
    }
    jsonGenerator.f();
    serializeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.g();
  }

  /**
   * object must be non-null, since stickerStore is read directly.
   */
  public static void serializeFields(
    FetchStickersGraphQLModels.FetchDownloadedStickerPackIdsQueryModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sticker_store", object.stickerStore);
  }
}
