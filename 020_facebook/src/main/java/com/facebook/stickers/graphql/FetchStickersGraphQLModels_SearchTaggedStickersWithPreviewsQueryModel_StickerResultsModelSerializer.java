/*
 * Writes a
 * FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel as a
 * JSON object with one "nodes" entry, and registers an instance with FbSerializerProvider when the
 * class loads. serialize writes the braces and a null check, and serializeFields passes
 * value.nodes to AutoGenJsonHelper.writeField.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for com.facebook.stickers.graphql.FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel
 */
public class FetchStickersGraphQLModels_SearchTaggedStickersWithPreviewsQueryModel_StickerResultsModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel> {

  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel.class, new FetchStickersGraphQLModels_SearchTaggedStickersWithPreviewsQueryModel_StickerResultsModelSerializer());
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as JSON null, and nothing else is emitted for it, neither braces nor
    // a "nodes" key.
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  /**
   * Writes just the "nodes" key and value, so the caller must have opened an object on jgen first.
   * value must be non-null because value.nodes is read directly.
   */
  public static void serializeFields(FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jgen, provider, "nodes", value.nodes);
  }
}
