/*
 * Writes FetchDownloadedStickerPackIdsQueryModel as a JSON object with one "sticker_store" key.
 * Class initialization registers an instance with FbSerializerProvider. serialize handles the
 * provider setup, null and the object brackets, and serializeFields writes the single pair.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel> {
  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel.class, new FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModelSerializer());
  }

  @Override
  public void serialize(
      FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model yields JSON null and skips serializeFields.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(
    FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Uses the same key as the matching deserializer, so the written field has an entry in its
    // jsonFieldMap.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sticker_store", object.stickerStore);
  }
}
