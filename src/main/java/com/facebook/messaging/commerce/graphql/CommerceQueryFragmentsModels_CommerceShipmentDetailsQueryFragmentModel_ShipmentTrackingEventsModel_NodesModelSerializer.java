/*
 * Writes one tracking event, a NodesModel, as a JSON object with three keys that match its
 * deserializer. A static block registers one instance with FbSerializerProvider. serialize writes
 * null or the braces, and serializeFields reads the model's fields directly and emits them in a
 * fixed order.
 */
package com.facebook.messaging.commerce.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel_ShipmentTrackingEventsModel_NodesModelSerializer extends JsonSerializer<CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel$NodesModel> {
  static {
    FbSerializerProvider.register(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel$NodesModel.class, new CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel_ShipmentTrackingEventsModel_NodesModelSerializer());
  }

  @Override
  public void serialize(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel$NodesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so the provider is prepared even for a null event.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null event is written as JSON null, not {}.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces, so a caller must already have an object open; as a public static method it
   * can inline these keys into an object another writer has started.
   */
  public static void serializeFields(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ShipmentTrackingEventsModel$NodesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "tracking_event_description", value.trackingEventDescription);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "tracking_event_time_for_display", value.trackingEventTimeForDisplay);
    // A new NodesModel field needs a line here and a matching entry in the deserializer's table,
    // or it is dropped on a round trip.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "messenger_commerce_location", value.messengerCommerceLocation);
  }
}
