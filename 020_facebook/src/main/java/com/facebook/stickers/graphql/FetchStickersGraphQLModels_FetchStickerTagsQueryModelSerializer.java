/*
 * Writes FetchStickerTagsQueryModel as a JSON object with one "sticker_store" entry, and registers
 * an instance with FbSerializerProvider when the class is initialized. serialize writes a JSON
 * null for a null model and otherwise wraps writeFields in object braces.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchStickersGraphQLModels_FetchStickerTagsQueryModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchStickerTagsQueryModel> {
  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$FetchStickerTagsQueryModel.class, new FetchStickersGraphQLModels_FetchStickerTagsQueryModelSerializer());
  }

  public FetchStickersGraphQLModels_FetchStickerTagsQueryModelSerializer() {
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$FetchStickerTagsQueryModel model, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Without this check, writeFields would throw NullPointerException when reading
    // model.stickerStore.
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Emits no braces, so the caller must already have an object open on the generator.
   */
  public static void writeFields(FetchStickersGraphQLModels$FetchStickerTagsQueryModel model, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "sticker_store", model.stickerStore);
  }
}
