/*
 * Writes an AudienceInfoFieldsModel as one JSON object. serialize handles a null model and the
 * object braces, and serializeFields writes the four keys inside those braces. The static block
 * registers a single instance with FbSerializerProvider when the class is initialized.
 */
package com.facebook.privacy.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchAudienceInfoModels_AudienceInfoFieldsModelSerializer extends JsonSerializer<FetchAudienceInfoModels$AudienceInfoFieldsModel> {
  static {
    // The serializer has no fields, so one registered instance can serve any number of writes.
    FbSerializerProvider.register(FetchAudienceInfoModels$AudienceInfoFieldsModel.class, new FetchAudienceInfoModels_AudienceInfoFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchAudienceInfoModels$AudienceInfoFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null rather than an empty object, and no keys are written.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the keys in this fixed order with no braces of its own, so the caller must already have
   * opened an object and value must be non-null.
   */
  public static void serializeFields(FetchAudienceInfoModels$AudienceInfoFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "eligible_for_audience_alignment_education", value.eligibleForAudienceAlignmentEducation);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "eligible_for_newcomer_audience_selector", value.eligibleForNewcomerAudienceSelector);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "eligible_for_audience_alignment_roadblock", value.eligibleForAudienceAlignmentRoadblock);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "default_privacy_education_info", value.defaultPrivacyEducationInfo);
  }
}
