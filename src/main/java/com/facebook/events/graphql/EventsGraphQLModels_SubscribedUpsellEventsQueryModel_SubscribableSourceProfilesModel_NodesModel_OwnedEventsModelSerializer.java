/*
 * Writes the owned-events model as a JSON object with count followed by nodes, both read directly
 * from the model's fields; a null model is written as JSON null.
 */
package com.facebook.events.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EventsGraphQLModels_SubscribedUpsellEventsQueryModel_SubscribableSourceProfilesModel_NodesModel_OwnedEventsModelSerializer extends JsonSerializer<EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel> {
  static {
    // Registration happens in the static initializer, so this serializer is paired with the model
    // class only once the class is loaded.
    FbSerializerProvider.register(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel.class, new EventsGraphQLModels_SubscribedUpsellEventsQueryModel_SubscribableSourceProfilesModel_NodesModel_OwnedEventsModelSerializer());
  }

  @Override
  public void serialize(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Returning right after writeNull keeps the generator from receiving an object start for a
    // missing value.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Assumes a non-null value and a JSON object already open in the generator. serialize supplies
   * both, and any other caller must do the same.
   */
  public static void serializeFields(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "count", value.count);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "nodes", value.nodes);
  }
}
