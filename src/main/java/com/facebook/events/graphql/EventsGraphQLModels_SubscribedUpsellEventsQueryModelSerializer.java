/*
 * Writes the upsell query model as a JSON object holding a single key,
 * subscribable_source_profiles, taken straight from the model's field; a null model becomes JSON
 * null instead of an object.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_SubscribedUpsellEventsQueryModelSerializer extends JsonSerializer<EventsGraphQLModels$SubscribedUpsellEventsQueryModel> {
  static {
    FbSerializerProvider.register(EventsGraphQLModels$SubscribedUpsellEventsQueryModel.class, new EventsGraphQLModels_SubscribedUpsellEventsQueryModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$SubscribedUpsellEventsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(EventsGraphQLModels$SubscribedUpsellEventsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The key matches the one the deserializer maps to the same field. Renaming it on one side
    // only makes getField fall through to the base class for the written key.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "subscribable_source_profiles", value.subscribableSourceProfiles);
  }
}
