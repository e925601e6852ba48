/*
 * Maps JSON keys onto the two fields of CommerceShipmentDetailsQueryFragmentModel$ReceiptModel,
 * the object nested under a shipment's receipt key. Loading the class registers one instance in
 * GlobalAutoGenDeserializerCache and builds a fixed key-to-field table. getField checks the table
 * before the parent, and getJsonFields unions local and parent names.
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

public class CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel_ReceiptModelDeserializer extends FbJsonDeserializer {
  /**
   * Holds two entries and is unmodifiable after static initialization.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The instance is registered before jsonFields below is assigned.
    GlobalAutoGenDeserializerCache.register(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel.class, new CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel_ReceiptModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      fields.put("recipient_name", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel.class.getDeclaredField("recipientName")));
      // The field name must be declared on ReceiptModel itself, or getDeclaredField throws
      // NoSuchFieldException.
      fields.put("partner_logo", FbJsonField.jsonField(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel.class.getDeclaredField("partnerLogo")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // A failed lookup is rethrown unchecked and fails class initialization.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new set on each call; a null parent set leaves just the two local names.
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
   * Local keys take precedence, and any other name is answered by the parent.
   */
  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModel_ReceiptModelDeserializer() {
    init(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel.class);
  }
}
