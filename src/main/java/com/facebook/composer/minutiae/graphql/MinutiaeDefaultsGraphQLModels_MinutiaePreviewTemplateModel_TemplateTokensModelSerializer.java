/*
 * Writes a MinutiaePreviewTemplateModel$TemplateTokensModel as JSON. Loading the class registers
 * an instance with FbSerializerProvider; serialize emits null for a null token, or an object whose
 * fields serializeFields writes as token_position then token_type, matching the deserializer's
 * keys.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class MinutiaeDefaultsGraphQLModels_MinutiaePreviewTemplateModel_TemplateTokensModelSerializer extends JsonSerializer<MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel> {
  static {
    FbSerializerProvider.register(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel.class, new MinutiaeDefaultsGraphQLModels_MinutiaePreviewTemplateModel_TemplateTokensModelSerializer());
  }

  @Override
  public void serialize(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepared first, so the null path also passes through this step.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null token is written as JSON null rather than as an object with empty fields.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // The braces stay here so that serializeFields can also add these two keys to an object opened
    // by another writer.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Keys must stay in step with the deserializer's map, or written tokens will not read back
    // into tokenPosition and tokenType.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "token_position", value.tokenPosition);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "token_type", value.tokenType);
  }
}
