/*
 * Writes a FetchSubscribedEventsModel as a JSON object with two keys, and registers an instance of
 * itself for that class with FbSerializerProvider when the class is initialized. serialize handles
 * null and the braces, and the static serializeFields writes only the key-value pairs.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_FetchSubscribedEventsModelSerializer extends JsonSerializer<EventsGraphQLModels$FetchSubscribedEventsModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$FetchSubscribedEventsModel.class, new EventsGraphQLModels_FetchSubscribedEventsModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$FetchSubscribedEventsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so this also happens for a null value.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(EventsGraphQLModels$FetchSubscribedEventsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // These keys are the ones the FetchSubscribedEventsModel deserializer maps, so the output can
    // be read back. Renaming a key on only one side breaks that round trip.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "subscribed_profile_calendar_events", value.subscribedProfileCalendarEvents);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "subscribed_calendar_profiles", value.subscribedCalendarProfiles);
  }
}
