/*
 * Writes a SubscribedCalendarProfilesModel as a JSON object with one count key, or as null when
 * the value is null. When the class is initialized, it registers an instance of itself with
 * FbSerializerProvider for that model class.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_FetchSubscribedEventsModel_SubscribedCalendarProfilesModelSerializer extends JsonSerializer<EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedCalendarProfilesModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedCalendarProfilesModel.class, new EventsGraphQLModels_FetchSubscribedEventsModel_SubscribedCalendarProfilesModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedCalendarProfilesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so this also runs when only null is written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // serializeFields is public and static and writes no braces, so a caller that has already
    // opened an object can reuse it.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedCalendarProfilesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The field is read directly, and the key matches the one the deserializer maps.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "count", value.count);
  }
}
