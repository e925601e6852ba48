/*
 * Writes a birthdate model as a JSON object with day, month and year, in that order. Loading the
 * class registers one instance with FbSerializerProvider. serialize handles null and writes the
 * braces around the static serializeFields.
 */
package com.facebook.events.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_EventUserWithBirthdayFragmentModel_BirthdateModelSerializer extends JsonSerializer<EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel.class, new EventsGraphQLModels_EventUserWithBirthdayFragmentModel_BirthdateModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null birthdate is written as JSON null rather than as an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces, so the generator must be inside an open object; the keys match those the
   * birthdate deserializer maps.
   */
  public static void serializeFields(EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "day", value.day);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "month", value.month);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "year", value.year);
  }
}
