/*
 * Writes a CommerceShipmentDetailsQueryFragmentModel as a JSON object. A static block registers
 * one instance with FbSerializerProvider under that model class. serialize writes null or the
 * braces, and serializeFields fills in thirteen keys that match the shipment deserializer's table,
 * reading the model's fields directly. The nested receipt and tracking-events values are model
 * types that have serializers registered in the same way.
 */
package com.facebook.messaging.commerce.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModelSerializer extends JsonSerializer<CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel> {
  static {
    FbSerializerProvider.register(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class, new CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModelSerializer());
  }

  @Override
  public void serialize(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so even a null write goes through it.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null shipment is written as JSON null, not {}.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no start or end object, so a caller must already have an object open; being public and
   * static, it can inline these keys into another writer's object.
   */
  public static void serializeFields(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "receipt_id", value.receiptId);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "tracking_number", value.trackingNumber);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "carrier_tracking_url", value.carrierTrackingUrl);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "service_type_description", value.serviceTypeDescription);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "estimated_delivery_time_for_display", value.estimatedDeliveryTimeForDisplay);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "delayed_delivery_time_for_display", value.delayedDeliveryTimeForDisplay);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "commerce_origin", value.commerceOrigin);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "commerce_destination", value.commerceDestination);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "retail_carrier", value.retailCarrier);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "retail_shipment_items", value.retailShipmentItems);
    // receipt holds a ReceiptModel, and this call passes it to writeField as it stands.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "receipt", value.receipt);
    // Keep this list and the deserializer's thirteen keys in step; a field present in only one of
    // them is lost on a round trip.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "shipment_tracking_events", value.shipmentTrackingEvents);
  }
}
