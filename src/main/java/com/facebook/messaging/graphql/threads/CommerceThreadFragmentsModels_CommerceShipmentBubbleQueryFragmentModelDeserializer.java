/*
 * Binds JSON keys of a shipment bubble query fragment to the fields of its model class so a
 * reflective deserializer can fill them. A static block runs once when the class loads, registers
 * one shared instance in the global deserializer cache, and builds an immutable key-to-field
 * table. getField consults that table first and falls back to the parent, and getJsonFields
 * reports the union of both name sets.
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

public class CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * Immutable after the static block, keyed by JSON name (for example "tracking_number") with
   * values describing the Java field (trackingNumber); shared by every instance of this class.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration happens before the field table is built, so the instance exists while
    // jsonFields is still unassigned; if the lookups below fail, class initialisation fails as a
    // whole anyway.
    GlobalAutoGenDeserializerCache.register(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class, new CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      fields.put("id", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class.getDeclaredField("id")));
      fields.put("tracking_number", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class.getDeclaredField("trackingNumber")));
      fields.put("carrier_tracking_url", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class.getDeclaredField("carrierTrackingUrl")));
      fields.put("retail_carrier", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class.getDeclaredField("retailCarrier")));
      fields.put("retail_shipment_items", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class.getDeclaredField("retailShipmentItems")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // getDeclaredField throws NoSuchFieldException when a model field is renamed or removed;
      // propagating it as unchecked makes loading this class fail outright instead of leaving
      // jsonFields null.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a fresh mutable set each call, so callers may change it freely: the five local names
   * plus any parent names, with duplicates collapsing in the set.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    // The parent may return null, in which case only the local names are returned.
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Example: "retail_carrier" resolves here to the retailCarrier field; an unknown key such as
    // "status" misses and is resolved by the parent, which may also return null.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModelDeserializer() {
    // Ties this deserializer instance to the shipment model class; the static block relies on this
    // constructor for the registered instance.
    init(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class);
  }
}
