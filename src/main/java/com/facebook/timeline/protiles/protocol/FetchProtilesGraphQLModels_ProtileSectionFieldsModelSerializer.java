/*
 * Writes a protile section model as a single JSON object, and registers itself for that model
 * class when the class loads. serialize handles null and writes the braces, and serializeFields
 * writes the six keys in a fixed order.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchProtilesGraphQLModels_ProtileSectionFieldsModelSerializer extends JsonSerializer<FetchProtilesGraphQLModels$ProtileSectionFieldsModel> {
  static {
    // Registers one shared instance for the model class the first time this class is loaded.
    FbSerializerProvider.register(FetchProtilesGraphQLModels$ProtileSectionFieldsModel.class, new FetchProtilesGraphQLModels_ProtileSectionFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchProtilesGraphQLModels$ProtileSectionFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null rather than an empty object, and no field is written.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the fields, without braces, so a caller must already have opened an object. The
   * keys are snake_case: for example, iconImage goes out as icon_image.
   */
  public static void serializeFields(FetchProtilesGraphQLModels$ProtileSectionFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "footer", value.footer);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "icon_image", value.iconImage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_tile_section_type", value.profileTileSectionType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_tile_views", value.profileTileViews);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "subtitle", value.subtitle);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "title", value.title);
  }
}
