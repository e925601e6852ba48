/*
 * Writes a FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel as a JSON
 * object with one "nodes" entry, and registers an instance with FbSerializerProvider when the
 * class loads. serialize writes the enclosing braces, and serializeFields hands value.nodes to
 * AutoGenJsonHelper.writeField.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for com.facebook.stickers.graphql.FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel
 */
public class FetchStickersGraphQLModels_SearchTaggedStickersQueryModel_StickerResultsModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel> {

  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel.class, new FetchStickersGraphQLModels_SearchTaggedStickersQueryModel_StickerResultsModelSerializer());
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model produces the JSON null token and returns early. Neither the braces nor the
    // nodes entry are written.
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  /**
   * Writes only the "nodes" key and value, with no braces. The caller must already have opened an
   * object on jgen and must not pass null.
   */
  public static void serializeFields(FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jgen, provider, "nodes", value.nodes);
  }
}
