/*
 * Writes a SubscribedProfileCalendarEventsModel as a JSON object with nodes and page_info, or as
 * null. When the class is initialized, it registers an instance of itself with
 * FbSerializerProvider. serialize adds the braces around what serializeFields writes.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_FetchSubscribedEventsModel_SubscribedProfileCalendarEventsModelSerializer extends JsonSerializer<EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel.class, new EventsGraphQLModels_FetchSubscribedEventsModel_SubscribedProfileCalendarEventsModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so a null value also goes through this step.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Both fields are read directly, not through getters. The keys match the deserializer's, so
    // the output can be read back by it.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "nodes", value.nodes);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "page_info", value.pageInfo);
  }
}
