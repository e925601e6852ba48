/*
 * Writes a page PhoneNumberModel as a JSON object with the single key display_number, or writes
 * null when the model is null. Class loading registers an instance with FbSerializerProvider.
 * serialize opens the object, delegates to serializeFields and closes it.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_PhoneNumberModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeadersPageOnlyFieldsModel_PhoneNumberModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Public and static so another serializer can place display_number into an object it has already
   * opened. It writes no braces of its own.
   */
  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineHeadersPageOnlyFieldsModel$PhoneNumberModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "display_number", value.displayNumber);
  }
}
