/*
 * Serializes the PhoneNumberModel of TimelinePhoneFieldsModel as a JSON object with display_number
 * then universal_number, or as null for a null model. Loading the class registers an instance with
 * FbSerializerProvider. serialize opens the object, calls serializeFields and closes it.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelinePhoneFieldsModel_PhoneNumberModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$PhoneNumberModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$PhoneNumberModel.class, new FetchTimelineHeaderGraphQLModels_TimelinePhoneFieldsModel_PhoneNumberModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$PhoneNumberModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Writes both keys and no braces, so the caller must already have an object open. The key names
   * match the deserializer's map for this model.
   */
  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$PhoneNumberModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "display_number", value.displayNumber);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "universal_number", value.universalNumber);
  }
}
