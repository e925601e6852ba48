/*
 * Writes FetchOwnedStickerPacksQueryModel as a JSON object holding one "sticker_store" entry, and
 * registers an instance with FbSerializerProvider when the class is initialized. serialize
 * prepares the provider, handles null, and wraps the output of writeFields in object braces.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel> {
  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel.class, new FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModelSerializer());
  }

  public FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModelSerializer() {
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel model, JsonGenerator dataGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only a null is written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (model == null) {
      dataGenerator.writeNull();
      return;
    }
    dataGenerator.writeStartObject();
    writeFields(model, dataGenerator, provider);
    dataGenerator.writeEndObject();
  }

  /**
   * Emits the field without braces, so callers must already have opened an object. The model must
   * be non-null because stickerStore is read directly.
   */
  public static void writeFields(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel model, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "sticker_store", model.stickerStore);
  }
}
