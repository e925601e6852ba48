/*
 * Writes a profile tile item model as a JSON object whose keys are the names the matching
 * deserializer maps. The static block registers an instance with FbSerializerProvider when the
 * class loads. serialize wraps the field writes in the object's start and end, and serializeFields
 * writes just the seven fields.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchProtilesGraphQLModels_ProtileItemFieldsModelSerializer extends JsonSerializer<FetchProtilesGraphQLModels$ProtileItemFieldsModel> {
  static {
    FbSerializerProvider.register(FetchProtilesGraphQLModels$ProtileItemFieldsModel.class, new FetchProtilesGraphQLModels_ProtileItemFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchProtilesGraphQLModels$ProtileItemFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so this step runs for null input too. A null
    // value becomes JSON null, not an empty object.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    // Opens the object, lets serializeFields fill it, then closes it; the fields must be written
    // between these two calls.
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the fields in a fixed order without opening or closing an object, so the caller must
   * already be inside one. It reads the model's package-private fields directly.
   */
  public static void serializeFields(FetchProtilesGraphQLModels$ProtileItemFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "collage_layout", value.collageLayout);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image", value.image);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "large_image", value.largeImage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "medium_image", value.mediumImage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "node", value.node);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "subtitle", value.subtitle);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "title", value.title);
  }
}
