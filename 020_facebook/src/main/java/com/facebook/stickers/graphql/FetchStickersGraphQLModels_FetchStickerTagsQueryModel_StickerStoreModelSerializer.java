/*
 * Writes FetchStickerTagsQueryModel$StickerStoreModel as a JSON object with a single
 * "sticker_tags" entry taken from model.stickerTags. It registers an instance with
 * FbSerializerProvider when the class is initialized.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchStickersGraphQLModels_FetchStickerTagsQueryModel_StickerStoreModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel> {
  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel.class, new FetchStickersGraphQLModels_FetchStickerTagsQueryModel_StickerStoreModelSerializer());
  }

  public FetchStickersGraphQLModels_FetchStickerTagsQueryModel_StickerStoreModelSerializer() {
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel model, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepared before the null check, so even a null model goes through a prepared provider.
    AutoGenJsonHelper.prepareProvider(provider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    // Start, fields and end must stay in this order, because writeFields emits bare entries that
    // are valid only inside the object opened here.
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel model, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "sticker_tags", model.stickerTags);
  }
}
