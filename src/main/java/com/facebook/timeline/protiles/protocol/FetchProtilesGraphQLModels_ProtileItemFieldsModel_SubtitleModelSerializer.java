/*
 * Writes a SubtitleModel as a JSON object whose only key is "text". Loading the class registers an
 * instance with FbSerializerProvider. serialize writes null for a null model, and otherwise writes
 * braces around what serializeFields writes.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchProtilesGraphQLModels_ProtileItemFieldsModel_SubtitleModelSerializer extends JsonSerializer<FetchProtilesGraphQLModels$ProtileItemFieldsModel$SubtitleModel> {
  static {
    FbSerializerProvider.register(FetchProtilesGraphQLModels$ProtileItemFieldsModel$SubtitleModel.class, new FetchProtilesGraphQLModels_ProtileItemFieldsModel_SubtitleModelSerializer());
  }

  @Override
  public void serialize(FetchProtilesGraphQLModels$ProtileItemFieldsModel$SubtitleModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Is called before the null check, so it runs on every call.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Needs a non-null model, since it reads value.text directly, and needs the caller to supply the
   * surrounding braces.
   */
  public static void serializeFields(FetchProtilesGraphQLModels$ProtileItemFieldsModel$SubtitleModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "text", value.text);
  }
}
