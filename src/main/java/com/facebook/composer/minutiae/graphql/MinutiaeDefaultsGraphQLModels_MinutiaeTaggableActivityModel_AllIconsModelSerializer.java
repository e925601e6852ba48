/*
 * Writes the all-icons activity model as a JSON object holding its one key, "count", and registers
 * itself with FbSerializerProvider when the class loads. serialize frames the object and handles
 * null, while serializeFields writes only the key, so it can fill an object a caller has already
 * opened.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityModel_AllIconsModelSerializer extends JsonSerializer<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel> {
  static {
    FbSerializerProvider.register(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel.class, new MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityModel_AllIconsModelSerializer());
  }

  @Override
  public void serialize(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null rather than an empty object; the provider is prepared
    // before this check either way.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "count", value.count);
  }
}
