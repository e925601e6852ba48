/*
 * Deserializer for the story attachment target model, whose JSON carries many keys covering
 * payments, places, moments folders, retail receipts and shipment tracking. The static initialiser
 * registers an instance in the global cache, then builds one unmodifiable map of 38 entries from
 * JSON keys to model fields found by reflection. getField consults this map first and defers to
 * the superclass for names it lacks. The keys match the 38 keys the serializer writes.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration happens before jsonFields is assigned, inside the same static block, so both
    // finish together when the class is first used.
    GlobalAutoGenDeserializerCache.register(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class, new StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModelDeserializer());
    try {
      // Each put pairs a JSON key with the Java field that receives it; keys are mostly snake_case
      // and fields camelCase, so the two cannot be derived from each other and every pair is
      // spelled out.
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // The "__type__" key is stored in graphqlObjectType, the one entry whose key bears no
      // resemblance to its field name.
      fieldsByKey.put("__type__", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("sender", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("sender")));
      fieldsByKey.put("receiver", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("receiver")));
      fieldsByKey.put("amount", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("amount")));
      fieldsByKey.put("coordinates", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("coordinates")));
      fieldsByKey.put("place", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("place")));
      // A nested object key; its value lands in the momentsAppFolderPhotos field, which the count
      // model's own deserializer describes.
      fieldsByKey.put("moments_app_folder_photos", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("momentsAppFolderPhotos")));
      fieldsByKey.put("time_range", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("timeRange")));
      fieldsByKey.put("partner_logo", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("partnerLogo")));
      fieldsByKey.put("retail_items", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("retailItems")));
      fieldsByKey.put("receipt", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("receipt")));
      fieldsByKey.put("cancelled_items", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("cancelledItems")));
      fieldsByKey.put("retail_carrier", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("retailCarrier")));
      fieldsByKey.put("commerce_origin", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("commerceOrigin")));
      fieldsByKey.put("commerce_destination", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("commerceDestination")));
      fieldsByKey.put("retail_shipment_items", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("retailShipmentItems")));
      fieldsByKey.put("messenger_commerce_location", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("messengerCommerceLocation")));
      fieldsByKey.put("shipment", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("shipment")));
      // Plain keys such as "id" use the same name for key and field.
      fieldsByKey.put("id", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("id")));
      fieldsByKey.put("bubble_type", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("bubbleType")));
      fieldsByKey.put("shipment_tracking_event_type", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("shipmentTrackingEventType")));
      fieldsByKey.put("tracking_event_time_for_display", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("trackingEventTimeForDisplay")));
      fieldsByKey.put("tracking_event_description", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("trackingEventDescription")));
      fieldsByKey.put("receipt_id", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("receiptId")));
      fieldsByKey.put("tracking_number", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("trackingNumber")));
      fieldsByKey.put("carrier_tracking_url", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("carrierTrackingUrl")));
      fieldsByKey.put("shipdate_for_display", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("shipdateForDisplay")));
      fieldsByKey.put("estimated_delivery_time_for_display", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("estimatedDeliveryTimeForDisplay")));
      fieldsByKey.put("delayed_delivery_time_for_display", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("delayedDeliveryTimeForDisplay")));
      fieldsByKey.put("service_type_description", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("serviceTypeDescription")));
      // Every getDeclaredField call here throws if the named field does not exist on the model, so
      // renaming any model field without editing this line breaks class loading.
      fieldsByKey.put("status", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("status")));
      fieldsByKey.put("receipt_url", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("receiptUrl")));
      fieldsByKey.put("tax", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("tax")));
      fieldsByKey.put("subtotal", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("subtotal")));
      fieldsByKey.put("total", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("total")));
      fieldsByKey.put("url", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("url")));
      // Boolean-style key "is_current_location" maps to isCurrentLocation; the field name keeps
      // the "is" prefix.
      fieldsByKey.put("is_current_location", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("isCurrentLocation")));
      fieldsByKey.put("payment_id", FbJsonField.jsonField(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getDeclaredField("paymentId")));
      // Wrapping makes the shared map read-only, since it is exposed as a public static field and
      // also handed out by the model.
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Rethrows unchecked, so one failed reflection lookup fails the whole static initialiser and
      // leaves the class unusable.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a fresh set, the union of this model's 38 keys and the superclass's keys; callers may
   * change it without touching jsonFields.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Unknown keys are not errors here; a null lookup falls through to the superclass.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModelDeserializer() {
    init(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class);
  }
}
