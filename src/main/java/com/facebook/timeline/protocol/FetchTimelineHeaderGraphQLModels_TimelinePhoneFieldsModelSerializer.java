/*
 * Writes a TimelinePhoneFieldsModel as a JSON object with phone_type then phone_number, or null
 * for a null model. A static block registers an instance with FbSerializerProvider on class load,
 * and serialize wraps serializeFields in object braces.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelinePhoneFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelinePhoneFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Writes no braces of its own, so a caller must already have an object open. phone_type is
   * always written before phone_number.
   */
  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "phone_type", value.phoneType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "phone_number", value.phoneNumber);
  }
}
