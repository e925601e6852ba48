/*
 * Serializes a FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel into a JSON
 * object with a single "sticker_results" entry, and registers an instance with
 * FbSerializerProvider at class load. serialize handles null and the braces, and serializeFields
 * writes the entry.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for com.facebook.stickers.graphql.FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel
 */
public class FetchStickersGraphQLModels_SearchTaggedStickersWithPreviewsQueryModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel> {

  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel.class, new FetchStickersGraphQLModels_SearchTaggedStickersWithPreviewsQueryModelSerializer());
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // Placed ahead of the null check, so the provider is prepared on every call, including ones
    // that write only null.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  /**
   * Writes only "sticker_results" and its value, with no surrounding braces. The caller must have
   * an object open on jgen and must pass a non-null value.
   */
  public static void serializeFields(FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jgen, provider, "sticker_results", value.stickerResults);
  }
}
