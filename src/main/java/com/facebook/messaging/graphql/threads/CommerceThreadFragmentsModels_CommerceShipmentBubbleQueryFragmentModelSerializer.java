/*
 * Writes a shipment bubble query fragment model as a JSON object using the same five keys the
 * matching deserializer reads. Loading the class registers one instance with the serializer
 * provider for that model class. serialize prepares the provider, handles null, and wraps
 * serializeFields in object braces; serializeFields writes only the fields, in a fixed order.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModelSerializer extends JsonSerializer<CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel> {
  static {
    // Runs once on class load; until this class is loaded, the provider has no serializer for the
    // shipment model from this file.
    FbSerializerProvider.register(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class, new CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModelSerializer());
  }

  @Override
  public void serialize(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Done before the null check, so the provider is prepared even when only a JSON null is
    // written.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes the JSON literal null rather than an empty object, and serializeFields
    // is never reached with null.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Must sit between the start and end object calls, otherwise the field writes would be emitted
    // outside an object.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Public and static so a caller already inside an open object can append these fields without
   * extra braces; value must not be null, as it is dereferenced directly.
   */
  public static void serializeFields(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Keys are written in this order: id, tracking_number, carrier_tracking_url, retail_carrier,
    // retail_shipment_items; they match the keys the deserializer maps, so output can be read
    // back.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "tracking_number", value.trackingNumber);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "carrier_tracking_url", value.carrierTrackingUrl);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "retail_carrier", value.retailCarrier);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "retail_shipment_items", value.retailShipmentItems);
  }
}
