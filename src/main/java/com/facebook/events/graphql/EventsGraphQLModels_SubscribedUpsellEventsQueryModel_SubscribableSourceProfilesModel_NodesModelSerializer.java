/*
 * Writes a source-profile node as a JSON object with id, events_calendar_subscription_status and
 * owned_events, in that order, reading the model's fields directly.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_SubscribedUpsellEventsQueryModel_SubscribableSourceProfilesModel_NodesModelSerializer extends JsonSerializer<EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel> {
  static {
    // The model class is paired with a fresh serializer instance when this class is first
    // initialized.
    FbSerializerProvider.register(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel.class, new EventsGraphQLModels_SubscribedUpsellEventsQueryModel_SubscribableSourceProfilesModel_NodesModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Called before the null check, so it runs on every call, including one with a null model.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The three writes run in sequence, so the keys appear in the output in this order. Each key
    // matches the one the node deserializer maps to the same field.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "events_calendar_subscription_status", value.eventsCalendarSubscriptionStatus);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "owned_events", value.ownedEvents);
  }
}
