/*
 * Writes a DefaultEducationInfoFieldsModel as one JSON object with three keys. serialize writes
 * null or the braces, and serializeFields writes the keys. The static block registers one instance
 * with FbSerializerProvider when the class is initialized.
 */
package com.facebook.privacy.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchAudienceInfoModels_DefaultEducationInfoFieldsModelSerializer extends JsonSerializer<FetchAudienceInfoModels$DefaultEducationInfoFieldsModel> {
  static {
    // One stateless instance is registered for the model class, once per class initialization.
    FbSerializerProvider.register(FetchAudienceInfoModels$DefaultEducationInfoFieldsModel.class, new FetchAudienceInfoModels_DefaultEducationInfoFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchAudienceInfoModels$DefaultEducationInfoFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Null input yields a JSON null and skips serializeFields, which would otherwise dereference
    // value.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces itself, so it only produces valid JSON inside an object the caller has
   * already started; key order is fixed as listed.
   */
  public static void serializeFields(FetchAudienceInfoModels$DefaultEducationInfoFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "eligible_for_education", value.eligibleForEducation);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "education_type", value.educationType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "privacy_suggestion", value.privacySuggestion);
  }
}
