/*
 * Turns a timeline phone-numbers model into JSON through Jackson. serialize chooses between a JSON
 * null and an object, writes the object's braces itself, and leaves the inside to serializeFields,
 * which writes the single all_phones entry. A static block registers an instance with
 * FbSerializerProvider when the class initializes.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelinePhoneNumbersModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelinePhoneNumbersModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelinePhoneNumbersModel.class, new FetchTimelineHeaderGraphQLModels_TimelinePhoneNumbersModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelinePhoneNumbersModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model yields a JSON null, not an empty object, and no field is read.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelinePhoneNumbersModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "all_phones", value.allPhones);
  }
}
