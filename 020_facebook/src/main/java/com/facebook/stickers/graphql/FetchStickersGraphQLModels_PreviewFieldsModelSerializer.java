/*
 * Writes a FetchStickersGraphQLModels$PreviewFieldsModel as a JSON object with one "preview_image"
 * entry, and registers an instance with FbSerializerProvider when the class loads. serialize
 * writes the braces around serializeFields, which emits the entry itself.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for com.facebook.stickers.graphql.FetchStickersGraphQLModels$PreviewFieldsModel
 */
public class FetchStickersGraphQLModels_PreviewFieldsModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$PreviewFieldsModel> {

  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$PreviewFieldsModel.class, new FetchStickersGraphQLModels_PreviewFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$PreviewFieldsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // This runs before the null check, so the provider is prepared even when only null is written.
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
   * Writes no braces of its own, so the caller must already have an object open on jgen.
   */
  public static void serializeFields(FetchStickersGraphQLModels$PreviewFieldsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jgen, provider, "preview_image", value.previewImage);
  }
}
