/*
 * Writes a FetchStoreStickerPackIdsQuery model as a one-key JSON object, {"sticker_store": ...},
 * and registers itself with the serializer provider when the class loads.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchStickersGraphQLModels_FetchStoreStickerPackIdsQueryModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel> {
  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel.class, new FetchStickersGraphQLModels_FetchStoreStickerPackIdsQueryModelSerializer());
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Null input yields JSON null; the provider has already been prepared at this point.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Emits only the sticker_store field, without braces; serialize supplies them, and other writers
   * may call this to inline the field into their own object.
   */
  public static void serializeFields(FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "sticker_store", value.stickerStore);
  }
}
