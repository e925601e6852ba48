/*
 * Writes PageInfoModel as a JSON object with "has_next_page" then "end_cursor", and registers an
 * instance with FbSerializerProvider when the class is initialized. serialize prepares the
 * provider and writes a JSON null for a null model. Otherwise it brackets the output of
 * writeFields with object start and end.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModel_OwnedPacksModel_PageInfoModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$PageInfoModel> {
  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$PageInfoModel.class, new FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModel_OwnedPacksModel_PageInfoModelSerializer());
  }

  public FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModel_OwnedPacksModel_PageInfoModelSerializer() {
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$PageInfoModel model, JsonGenerator dataGenerator, SerializerProvider provider) throws IOException {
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
   * Writes only the two entries, without braces, in the order has_next_page then end_cursor. The
   * model must be non-null because its fields are read directly.
   */
  public static void writeFields(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$PageInfoModel model, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // hasNextPage is passed through Boolean.valueOf so that writeField receives a Boolean object.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "has_next_page", Boolean.valueOf(model.hasNextPage));
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "end_cursor", model.endCursor);
  }
}
