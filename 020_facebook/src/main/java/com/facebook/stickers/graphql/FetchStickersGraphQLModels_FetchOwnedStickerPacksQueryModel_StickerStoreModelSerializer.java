/*
 * Writes FetchOwnedStickerPacksQueryModel$StickerStoreModel as a JSON object with a single
 * "owned_packs" entry taken from model.ownedPacks. It registers itself with FbSerializerProvider
 * when the class is initialized.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel> {
  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel.class, new FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModelSerializer());
  }

  public FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModelSerializer() {
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel model, JsonGenerator dataGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null rather than an empty object, and writeFields is not
    // reached.
    if (model == null) {
      dataGenerator.writeNull();
      return;
    }
    dataGenerator.writeStartObject();
    writeFields(model, dataGenerator, provider);
    dataGenerator.writeEndObject();
  }

  /**
   * Being public and static, it can be called without a serializer instance. It writes no braces
   * and requires a non-null model, since ownedPacks is read directly.
   */
  public static void writeFields(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel model, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "owned_packs", model.ownedPacks);
  }
}
