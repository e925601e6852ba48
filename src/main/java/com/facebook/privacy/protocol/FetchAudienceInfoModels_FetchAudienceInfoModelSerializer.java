/*
 * Writes a FetchAudienceInfoModel as a JSON object with its single audience_info key. serialize
 * handles null and braces, and the static block registers one instance with FbSerializerProvider.
 */
package com.facebook.privacy.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchAudienceInfoModels_FetchAudienceInfoModelSerializer extends JsonSerializer<FetchAudienceInfoModels$FetchAudienceInfoModel> {
  static {
    FbSerializerProvider.register(FetchAudienceInfoModels$FetchAudienceInfoModel.class, new FetchAudienceInfoModels_FetchAudienceInfoModelSerializer());
  }

  @Override
  public void serialize(FetchAudienceInfoModels$FetchAudienceInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as JSON null and nothing else.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * The nested model is passed on to writeField, and no braces are written here.
   */
  public static void serializeFields(FetchAudienceInfoModels$FetchAudienceInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "audience_info", value.audienceInfo);
  }
}
