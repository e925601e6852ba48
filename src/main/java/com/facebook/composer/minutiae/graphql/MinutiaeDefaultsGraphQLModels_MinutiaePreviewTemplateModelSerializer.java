/*
 * Writes a MinutiaePreviewTemplateModel as JSON. Loading the class registers an instance with
 * FbSerializerProvider; serialize opens an object, lets serializeFields write template_string and
 * then template_tokens, and closes it, so the output uses the keys the matching deserializer
 * reads.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class MinutiaeDefaultsGraphQLModels_MinutiaePreviewTemplateModelSerializer extends JsonSerializer<MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel> {
  static {
    FbSerializerProvider.register(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.class, new MinutiaeDefaultsGraphQLModels_MinutiaePreviewTemplateModelSerializer());
  }

  @Override
  public void serialize(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepared before the null check, so this step runs for null models too.
    AutoGenJsonHelper.prepareProvider(provider);
    // For a null model the output is the single token null, with no braces.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Field writing is split out so the same fields can go into an object another writer has
    // already opened.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "template_string", value.templateString);
    // The tokens are handed to writeField whole, under the key the deserializer maps to
    // templateTokens.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "template_tokens", value.templateTokens);
  }
}
