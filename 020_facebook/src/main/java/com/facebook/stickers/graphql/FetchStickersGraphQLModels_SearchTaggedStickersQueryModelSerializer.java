/*
 * Serializes a FetchStickersGraphQLModels$SearchTaggedStickersQueryModel to a JSON object holding
 * only "sticker_results", and registers an instance with FbSerializerProvider at class load.
 * serialize opens and closes the object around serializeFields, and writes null for a null model.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for com.facebook.stickers.graphql.FetchStickersGraphQLModels$SearchTaggedStickersQueryModel
 */
public class FetchStickersGraphQLModels_SearchTaggedStickersQueryModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$SearchTaggedStickersQueryModel> {

  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$SearchTaggedStickersQueryModel.class, new FetchStickersGraphQLModels_SearchTaggedStickersQueryModelSerializer());
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$SearchTaggedStickersQueryModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // Runs before the null branch, so it happens on every call, including calls that only write
    // null.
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
   * Emits the "sticker_results" key and value without braces. The caller must have an object open
   * on jgen and must pass a non-null value.
   */
  public static void serializeFields(FetchStickersGraphQLModels$SearchTaggedStickersQueryModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jgen, provider, "sticker_results", value.stickerResults);
  }
}
