/*
 * Maps JSON keys of a shipment onto fields of
 * CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel. Loading the class
 * registers one instance in GlobalAutoGenDeserializerCache, then builds a fixed table from
 * thirteen snake_case keys to reflected fields. getField consults that table first and falls back
 * to the parent, while getJsonFields merges the local keys with the parent's. The receipt and
 * shipment_tracking_events entries hold nested models that have their own deserializers registered
 * the same way.
 */
package com.facebook.messaging.commerce.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * Holds thirteen entries; it is unmodifiable once the static block completes, and it is the
   * first place getField looks.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The instance is constructed and registered before jsonFields is assigned below.
    GlobalAutoGenDeserializerCache.register(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class, new CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // Each key must name a field declared directly on the model class; an inherited or renamed
      // field makes getDeclaredField throw NoSuchFieldException.
      fields.put("id", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("id")));
      fields.put("receipt_id", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("receiptId")));
      fields.put("tracking_number", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("trackingNumber")));
      fields.put("carrier_tracking_url", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("carrierTrackingUrl")));
      fields.put("service_type_description", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("serviceTypeDescription")));
      fields.put("estimated_delivery_time_for_display", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("estimatedDeliveryTimeForDisplay")));
      fields.put("delayed_delivery_time_for_display", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("delayedDeliveryTimeForDisplay")));
      fields.put("commerce_origin", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("commerceOrigin")));
      fields.put("commerce_destination", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("commerceDestination")));
      fields.put("retail_carrier", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("retailCarrier")));
      fields.put("retail_shipment_items", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("retailShipmentItems")));
      // The receipt key maps to a nested object;
      // CommerceShipmentDetailsQueryFragmentModel$ReceiptModel has its own deserializer registered
      // in GlobalAutoGenDeserializerCache.
      fields.put("receipt", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("receipt")));
      // Unlike the nodes entry in the tracking-events deserializer, this passes no extra class
      // argument.
      fields.put("shipment_tracking_events", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class.getDeclaredField("shipmentTrackingEvents")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // A single failed lookup rethrows unchecked, so class initialization fails with
      // ExceptionInInitializerError and no table is published.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a fresh set on every call, so callers can change it without touching jsonFields; with
   * a parent set of 2 new names the result holds 15 names.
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

  /**
   * A local key shadows the parent's entry of the same name; unknown or null names get the
   * parent's result.
   */
  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  /**
   * Ties this instance to the shipment model class through the parent's init.
   */
  public CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModelDeserializer() {
    init(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel.class);
  }
}
