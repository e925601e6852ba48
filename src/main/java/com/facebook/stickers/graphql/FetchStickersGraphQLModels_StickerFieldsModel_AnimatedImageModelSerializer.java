/*
 * Writes the animated image of a sticker as {"uri": ...}, registering itself with the serializer
 * provider when the class loads.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchStickersGraphQLModels_StickerFieldsModel_AnimatedImageModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel> {
  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel.class, new FetchStickersGraphQLModels_StickerFieldsModel_AnimatedImageModelSerializer());
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // No object is opened for a null image; a bare JSON null is written instead.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes one field and no braces, matching the single key the AnimatedImageModel deserializer
   * reads; a field added to the model needs a writeField call here and a fieldMap entry there.
   */
  public static void serializeFields(FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "uri", value.uri);
  }
}
