/*
 * Writes a footer model as a JSON object holding its one field, text, and registers itself for
 * that model class when this class loads.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchProtilesGraphQLModels_ProtileSectionFieldsModel_FooterModelSerializer extends JsonSerializer<FetchProtilesGraphQLModels$ProtileSectionFieldsModel$FooterModel> {
  static {
    // One shared instance serves every footer model.
    FbSerializerProvider.register(FetchProtilesGraphQLModels$ProtileSectionFieldsModel$FooterModel.class, new FetchProtilesGraphQLModels_ProtileSectionFieldsModel_FooterModelSerializer());
  }

  @Override
  public void serialize(FetchProtilesGraphQLModels$ProtileSectionFieldsModel$FooterModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Null gives a JSON null rather than an object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the text key, without braces, so the caller must already have opened the object,
   * as serialize does just before.
   */
  public static void serializeFields(FetchProtilesGraphQLModels$ProtileSectionFieldsModel$FooterModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "text", value.text);
  }
}
