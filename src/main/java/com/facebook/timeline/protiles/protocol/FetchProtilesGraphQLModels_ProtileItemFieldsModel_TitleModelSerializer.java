/*
 * Serializes a TitleModel into a JSON object holding its text under "text". Loading the class
 * registers an instance with FbSerializerProvider. serialize writes a JSON null for a null model,
 * and otherwise opens an object, calls serializeFields and closes the object.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchProtilesGraphQLModels_ProtileItemFieldsModel_TitleModelSerializer extends JsonSerializer<FetchProtilesGraphQLModels$ProtileItemFieldsModel$TitleModel> {
  static {
    FbSerializerProvider.register(FetchProtilesGraphQLModels$ProtileItemFieldsModel$TitleModel.class, new FetchProtilesGraphQLModels_ProtileItemFieldsModel_TitleModelSerializer());
  }

  @Override
  public void serialize(FetchProtilesGraphQLModels$ProtileItemFieldsModel$TitleModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null branch, so null input is also covered.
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
   * Omits the braces and the null check, so it writes into an object the caller has opened and
   * needs a non-null model.
   */
  public static void serializeFields(FetchProtilesGraphQLModels$ProtileItemFieldsModel$TitleModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "text", value.text);
  }
}
