/*
 * Writes a MinutiaeTaggableActivityBasicFieldsModel as JSON. Loading the class registers an
 * instance with FbSerializerProvider; serialize handles null and the braces, and serializeFields
 * writes id, legacy_api_id, present_participle and prompt in that order, the keys the matching
 * deserializer reads.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityBasicFieldsModelSerializer extends JsonSerializer<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityBasicFieldsModel> {
  static {
    FbSerializerProvider.register(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityBasicFieldsModel.class, new MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityBasicFieldsModelSerializer());
  }

  @Override
  public void serialize(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityBasicFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepared before the null check, so this step runs on every call.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null activity is written as JSON null and no fields are written.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Splitting the fields from the braces lets other writers reuse serializeFields inside an
    // object they have already started.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityBasicFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Output keys follow the order of these calls; each must match a key in the deserializer's
    // map, for example legacy_api_id, which reads back into legacyApiId.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "legacy_api_id", value.legacyApiId);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "present_participle", value.presentParticiple);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "prompt", value.prompt);
  }
}
