/*
 * Writes OwnedPacksModel as a JSON object with "page_info" followed by "nodes", and registers an
 * instance with FbSerializerProvider when the class is initialized. serialize writes a JSON null
 * for a null model. Otherwise it opens an object, lets writeFields emit the two entries, and
 * closes it.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModel_OwnedPacksModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel> {
  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel.class, new FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModel_OwnedPacksModelSerializer());
  }

  public FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModel_OwnedPacksModelSerializer() {
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel model, JsonGenerator dataGenerator, SerializerProvider provider) throws IOException {
    // Called ahead of the null check, so both the null path and the object path see a prepared
    // provider.
    AutoGenJsonHelper.prepareProvider(provider);
    if (model == null) {
      dataGenerator.writeNull();
      return;
    }
    dataGenerator.writeStartObject();
    writeFields(model, dataGenerator, provider);
    dataGenerator.writeEndObject();
  }

  public static void writeFields(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel model, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The two calls fix the output order: page_info is written before nodes.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "page_info", model.pageInfo);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "nodes", model.nodes);
  }
}
