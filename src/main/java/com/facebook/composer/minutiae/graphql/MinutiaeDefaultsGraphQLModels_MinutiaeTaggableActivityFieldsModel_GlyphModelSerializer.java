/*
 * Writes a MinutiaeTaggableActivityFieldsModel$GlyphModel as JSON. Loading the class registers an
 * instance with FbSerializerProvider; serialize writes null or an object, and serializeFields
 * writes its only key, uri.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityFieldsModel_GlyphModelSerializer extends JsonSerializer<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel> {
  static {
    FbSerializerProvider.register(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel.class, new MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityFieldsModel_GlyphModelSerializer());
  }

  @Override
  public void serialize(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepared before the null check, so the null path passes through this step too.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null glyph is written as JSON null instead of an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // The braces are written here so that serializeFields can also add uri to an object already
    // opened by another writer.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The key must stay uri so that the deserializer reads the value back into the same field.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "uri", value.uri);
  }
}
