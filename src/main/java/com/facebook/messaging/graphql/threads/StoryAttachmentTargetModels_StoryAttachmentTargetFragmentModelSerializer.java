/*
 * Writes the story attachment target model as a JSON object whose keys are the same 38 that the
 * deserializer maps. The static initialiser registers an instance with FbSerializerProvider.
 * serialize writes null for a null model and otherwise wraps serializeFields in object braces;
 * serializeFields writes the keys in a fixed order and can be used on its own when an object is
 * already open.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModelSerializer extends JsonSerializer<StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel> {
  static {
    // Runs once, when this class is first initialised.
    FbSerializerProvider.register(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class, new StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModelSerializer());
  }

  @Override
  public void serialize(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes JSON null; no fields or braces are written.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Must sit between writeStartObject and writeEndObject, since it writes bare key-value pairs.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The only entry read straight from the field; every other key below goes through a getter.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    // Values come from the model's getters, so whatever a getter returns is what gets written, not
    // necessarily the raw field.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "sender", value.getSender());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "receiver", value.getReceiver());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "amount", value.getAmount());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "coordinates", value.getCoordinates());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "place", value.getPlace());
    // Nested models such as this one are handed to writeField, which passes them on through the
    // provider.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "moments_app_folder_photos", value.getMomentsAppFolderPhotos());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "time_range", value.getTimeRange());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "partner_logo", value.getPartnerLogo());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "retail_items", value.getRetailItems());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "receipt", value.getReceipt());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "cancelled_items", value.getCancelledItems());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "retail_carrier", value.getRetailCarrier());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "commerce_origin", value.getCommerceOrigin());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "commerce_destination", value.getCommerceDestination());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "retail_shipment_items", value.getRetailShipmentItems());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "messenger_commerce_location", value.getMessengerCommerceLocation());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "shipment", value.getShipment());
    // Each key string here must equal the matching key in the deserializer map, or a written
    // object will not read back into the same field.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "bubble_type", value.getBubbleType());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "shipment_tracking_event_type", value.getShipmentTrackingEventType());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "tracking_event_time_for_display", value.getTrackingEventTimeForDisplay());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "tracking_event_description", value.getTrackingEventDescription());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "receipt_id", value.getReceiptId());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "tracking_number", value.getTrackingNumber());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "carrier_tracking_url", value.getCarrierTrackingUrl());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "shipdate_for_display", value.getShipdateForDisplay());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "estimated_delivery_time_for_display", value.getEstimatedDeliveryTimeForDisplay());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "delayed_delivery_time_for_display", value.getDelayedDeliveryTimeForDisplay());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "service_type_description", value.getServiceTypeDescription());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "status", value.getStatus());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "receipt_url", value.getReceiptUrl());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "tax", value.getTax());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "subtotal", value.getSubtotal());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "total", value.getTotal());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "url", value.getUrl());
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_current_location", value.getIsCurrentLocation());
    // The last of the 38 keys.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "payment_id", value.getPaymentId());
  }
}
